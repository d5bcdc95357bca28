/*
 * Drains the loader's pending runnables: snapshots and clears them under this runner's lock, then
 * runs each one.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import java.util.ArrayList;
import java.util.List;

final class PendingRunner implements FlushListener {
    private AdLoader loader;

    PendingRunner(AdLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void flush() {
        List<Runnable> copy;
        synchronized (this) {
            copy = new ArrayList<>(AdLoader.getPending(this.loader));
            AdLoader.getPending(this.loader).clear();
        }
        // Tasks run outside the lock; work queued while they run lands in the cleared list and
        // waits for the next flush.
        for(Runnable pending : copy) {
        	pending.run();
        }
    }
}
