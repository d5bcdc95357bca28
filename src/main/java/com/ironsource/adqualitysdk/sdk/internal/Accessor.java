/*
 * Handle on a value: read it, reach its reflective Field, or invoke a named member with script
 * arguments.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import java.lang.reflect.Field;
import java.util.List;

interface Accessor<T> {
    T get();

    Field getField();

    Object invoke(String name, List<Object> args, CallContext context, CallArguments arguments);
}
