package com.ironsource.adqualitysdk.sdk.internal;

import android.content.Context;
import android.view.MotionEvent;

// An overlay layout that passes on each touch it sees to its owner and lets the touch go on.
class TouchOverlay {
    private final TouchInterceptLayout layout;
    private final TouchListener listener;

    TouchOverlay(Context context, TouchListener listener) {
        this.layout = new TouchInterceptLayout(this, context);
        this.listener = listener;
    }

    TouchInterceptLayout getLayout() {
        return layout;
    }

    static void dispatchTouch(TouchOverlay overlay, MotionEvent event) {
        overlay.listener.onTouch(event);
    }

    interface TouchListener {
        void onTouch(MotionEvent event);
    }
}
