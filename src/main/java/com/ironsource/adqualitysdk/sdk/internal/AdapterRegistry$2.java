/*
 * Deferred task that sets a load listener on the adapter registered under one id in the registry's
 * package-visible adapter map.
 */
package com.ironsource.adqualitysdk.sdk.internal;

final class AdapterRegistry$2 extends RunnableTask {
    private String adapterId;
    private Adapter.LoadListener listener;
    private AdapterRegistry registry;

    AdapterRegistry$2(AdapterRegistry adapterRegistry, String adapterId, Adapter.LoadListener loadListener) {
        super();
        this.registry = adapterRegistry;
        this.adapterId = adapterId;
        this.listener = loadListener;
    }

    @Override
    public final void execute() {
        // The adapter is looked up when the task runs, not when it is built, so adapters added in
        // between are found; a null map or an unknown id makes the task do nothing.
        Adapter adapter = this.registry.adapters != null ? this.registry.adapters.get(this.adapterId) : null;
        if (adapter != null) {
            adapter.setLoadListener(this.listener);
        }
    }
}
