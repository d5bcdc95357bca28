/*
 * Deferred task that hands a report dispatcher to the adapter registered under one id, reading the
 * registry's adapter map directly when it runs.
 */
package com.ironsource.adqualitysdk.sdk.internal;

final class AdapterRegistry$5 extends RunnableTask {
    private String adapterId;
    private boolean flag;
    private ReportDispatcher reporter;
    private AdapterRegistry registry;

    AdapterRegistry$5(AdapterRegistry adapterRegistry, String adapterId, ReportDispatcher reportDispatcher, boolean flag) {
        super();
        this.registry = adapterRegistry;
        this.adapterId = adapterId;
        this.reporter = reportDispatcher;
        this.flag = flag;
    }

    @Override
    public final void execute() {
        // Resolving the adapter at execution time means an adapter added after this task was
        // created still gets the reporter; a missing map or id makes the task a no-op.
        Adapter adapter = this.registry.adapters != null ? this.registry.adapters.get(this.adapterId) : null;
        if (adapter != null) {
            adapter.setReporter(this.reporter);
        }
    }
}
