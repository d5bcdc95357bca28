/*
 * Hook that runs a named command with script arguments, a context and a scope.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import java.util.List;

interface ClientHook {
    Object dispatchCommand(String name, List<Object> args, CallContext context, CallArguments arguments);
}
