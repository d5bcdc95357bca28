/*
 * Argument helpers for bridge built-ins: fetch an argument by index with a type, slice the tail,
 * check a type, or find a bridge's defined function by name.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import java.util.ArrayList;
import java.util.List;

// Argument helpers of the built-ins that bridge scripts call.
class BaseReflector {
    static <T> T getArg(List<Object> args, int index, Class<T> type) {
        // A wrong type throws ClassCastException, an index past the end throws
        // IndexOutOfBoundsException, and a null element is returned as null.
        return type.cast(args.get(index));
    }

    static List<Object> argsFrom(List<Object> args, int from) {
        // A start index beyond the size is clamped, so argsFrom([a, b], 5) returns an empty copy
        // instead of throwing.
        return new ArrayList<>(args.subList(Math.min(from, args.size()), args.size()));
    }

    static boolean hasArg(List<Object> args, int index, Class type) {
        return index < args.size() && type.isInstance(args.get(index));
    }

    Object getArgument(List<Object> args, int index, Class type) {
        return hasArg(args, index, type) ? args.get(index) : null;
    }

    Invoker findInvoker(EventBridge bridge, String name) {
        Invoker invoker = bridge.getFunction(name);
        if (invoker == null) {
            throw new IllegalArgumentException("no function " + name);
        }
        return invoker;
    }
}
