/*
 * The advertising id and name are fixed at construction, while the stored string can change. The
 * store and resolve callbacks are built from Connector$1 and Connector$2 around this instance.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import java.util.List;

// What bridge scripts learn of the host app: a stored value and the ids it resolves.
class Connector {
    private final String advertisingId;
    private final String name;
    private String stored;
    final Callback store = new Connector$1(this);
    final Callback resolve = new Connector$2(this);

    Connector(String advertisingId, String name) {
        this.advertisingId = advertisingId;
        this.name = name;
    }

    static Object resolveValue(Connector connector, String key) {
        // Returns the stored string only when the key equals it. For example, with "x" stored, key
        // "x" gives "x" and key "y" gives null; a null stored value never matches.
        return key.equals(connector.stored) ? connector.stored : null;
    }

    static Object requireArg(List<Object> args, Class type) {
        // An empty list, or a first argument of the wrong type (null included), throws
        // IllegalArgumentException.
        if (args.isEmpty() || !type.isInstance(args.get(0))) {
            throw new IllegalArgumentException("expected " + type.getSimpleName());
        }
        return args.get(0);
    }

    static Object getResult(Connector connector) {
        return connector.stored;
    }

    void store(String value) {
        stored = value;
    }

    String resolveAdvertisingId() {
        return advertisingId;
    }

    String resolveName() {
        return name;
    }

    interface Callback {
        Object invoke(List<Object> args, CallContext context);
    }
}
