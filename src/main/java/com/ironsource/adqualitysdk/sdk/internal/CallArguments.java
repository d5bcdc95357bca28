/*
 * Each scope holds its own map of names to values, its positional arguments and its items, plus an
 * optional parent. get walks outward from this scope to the first scope that defines the name.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// A scope of a bridge script: its named values, its call arguments and items, and the scope around it.
class CallArguments {
    private final Map<String, Object> values = new HashMap<>();
    private final List<Object> args = new ArrayList<>();
    private final List<Object> items = new ArrayList<>();
    private CallArguments parent;

    CallArguments(CallArguments parent) {
        this.parent = parent;
    }

    CallArguments(List<Object> args, CallArguments parent) {
        this(parent);
        this.args.addAll(args);
    }

    CallArguments(Map map, CallArguments parent, boolean copy) {
        this(parent);
        this.values.putAll(copy ? new HashMap<String, Object>(map) : map);
    }

    CallArguments withItems(List list) {
        items.addAll(list);
        return this;
    }

    CallArguments withArgs(CallArguments arguments) {
        // Reparents the given scope onto this one and returns it, so names are looked up in that
        // scope first and here second.
        arguments.parent = this;
        return arguments;
    }

    Object get(String name) {
        for (CallArguments scope = this; scope != null; scope = scope.parent) {
            // The check uses containsKey, so a name bound to null in an inner scope hides an outer
            // value and yields null.
            if (scope.values.containsKey(name)) {
                return scope.values.get(name);
            }
        }
        return null;
    }

    List<Object> getArgs() {
        return args;
    }
}
