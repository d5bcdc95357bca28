/*
 * Declares the operations of one component: releasing it, sending reports, reporting identity
 * strings and dispatching named events.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import java.util.List;

interface Lifecycle {
    void release();

    /**
     * Returns null unless an implementer overrides it, so implementers may leave it out.
     */
    default String getProviderName() {
        return null;
    }

    void sendReports();

    String getDeviceId();

    String getSdkVersion();

    String getPackageName();

    String getAdvertisingId();

    String getFallbackId();

    String getAppName();

    String getUserAgent();

    void dispatchEvent(String name, List<Object> args);
}
