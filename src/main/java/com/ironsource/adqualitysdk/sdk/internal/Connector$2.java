/*
 * Callback that casts the first argument to a String and returns the value Connector.resolveValue
 * gives for it on the wrapped Connector.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import java.util.List;

final class Connector$2 implements Connector.Callback {
    private Connector connector;

    Connector$2(Connector connector) {
        this.connector = connector;
    }

    @Override
    public final Object invoke(List<Object> args, CallContext callContext) {
        return Connector.resolveValue(this.connector, (String) args.get(0));
    }
}
