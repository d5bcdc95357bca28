/*
 * Keeps adapters in a map keyed by id: callers add adapters, look up an adapter's id, and ask
 * whether none is still loading, while the AdapterRegistry$2, $3 and $5 tasks read the same map to
 * attach listeners and reporters.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class AdapterRegistry {
    Map<String, Adapter> adapters;

    public AdapterRegistry() {
        this.adapters = new HashMap<>();
        new Handler(Looper.getMainLooper());
    }

    final void addAdapter(String id) {
        // Adding an id that is already present replaces the earlier adapter with a new one.
        this.adapters.put(id, new Adapter(id));
    }

    public final synchronized boolean isAllReady() {
        // Loops over a copy of the values, not the live map; an empty registry counts as ready.
        for (Adapter adapter : new ArrayList<>(this.adapters.values())) {
            if (adapter.isLoading()) {
                return false;
            }
        }
        return true;
    }

    final String getAdapterId(String id) {
        Adapter adapter = this.adapters != null ? this.adapters.get(id) : null;
        return adapter != null ? adapter.getId() : null;
    }

    public interface RegistryListener extends BaseListener {}
}
