/*
 * Callback that takes a String argument from the argument list, stores it on the wrapped
 * Connector, and returns the Connector's result.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import java.util.List;

final class Connector$1 implements Connector.Callback {
    private Connector connector;

    Connector$1(Connector connector) {
        this.connector = connector;
    }

    @Override
    public final Object invoke(List<Object> args, CallContext callContext) {
        this.connector.store((String) Connector.requireArg(args, String.class));
        return Connector.getResult(this.connector);
    }
}
