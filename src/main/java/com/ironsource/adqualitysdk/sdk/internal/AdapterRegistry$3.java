/*
 * Deferred task that sets an error listener on the adapter registered under one id in the
 * registry's package-visible adapter map.
 */
package com.ironsource.adqualitysdk.sdk.internal;

final class AdapterRegistry$3 extends RunnableTask {
    private String adapterId;
    private Adapter.ErrorListener listener;
    private AdapterRegistry registry;

    AdapterRegistry$3(AdapterRegistry adapterRegistry, String adapterId, Adapter.ErrorListener errorListener) {
        super();
        this.registry = adapterRegistry;
        this.adapterId = adapterId;
        this.listener = errorListener;
    }

    @Override
    public final void execute() {
        // The lookup happens at run time, so the registry's state when the task executes decides
        // the outcome; a null map or an id with no adapter leaves everything unchanged.
        Adapter adapter = this.registry.adapters != null ? this.registry.adapters.get(this.adapterId) : null;
        if (adapter != null) {
            adapter.setErrorListener(this.listener);
        }
    }
}
