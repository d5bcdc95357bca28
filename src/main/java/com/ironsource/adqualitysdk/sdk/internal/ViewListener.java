/*
 * Declares callbacks for a view being added and a view being removed.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.view.View;

interface ViewListener {
    void onViewAdded(View view);

    void onViewRemoved(View view);
}
