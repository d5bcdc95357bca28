/*
 * A callable that takes a list of arguments and returns a result.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import java.util.List;

interface Command {
    Object invoke(List<Object> args);
}
