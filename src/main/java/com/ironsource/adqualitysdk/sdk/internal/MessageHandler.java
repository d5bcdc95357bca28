/*
 * Dispatches messages on the given Looper's thread: a message whose what equals 1 makes the owning
 * BroadcastManager deliver its pending broadcasts, and any other message goes to the default
 * Handler behavior.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class MessageHandler extends Handler {
    private BroadcastManager owner;
    MessageHandler(BroadcastManager manager, Looper looper) {
        super(looper);
        owner = manager;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (msg.what != 1) {
            super.handleMessage(msg);
        } else {
            BroadcastManager.deliverPending(owner);
        }
    }
}
