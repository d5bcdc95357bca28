/*
 * Declares a yes-or-no test applied to a single view.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.view.View;

interface ViewPredicate {
    boolean matches(View view);
}
