/*
 * Relative layout that passes each touch event reaching its intercept hook to the owning
 * TouchOverlay, then returns the default RelativeLayout interception decision unchanged.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

final class TouchInterceptLayout extends RelativeLayout {

    private TouchOverlay owner;

    TouchInterceptLayout(TouchOverlay owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        TouchOverlay.dispatchTouch(owner, event);
        return super.onInterceptTouchEvent(event);
    }
}
