/*
 * Lifecycle of a config entry: refresh, stop, destroy, and dispatch of named events.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import java.util.List;

interface Entry {
    void refresh();

    void stop();

    void destroy();

    void dispatch(String name, List<Object> args);
}
