package com.ironsource.adqualitysdk.sdk.internal;

import java.util.List;

// A script function of a bridge: a rule run with the arguments it is called with.
class Invoker {
    private final Rule body;

    Invoker(Rule body) {
        this.body = body;
    }

    RuleResult invoke(Object host, EventBridge bridge, List<Object> args) {
        return body.evaluate(new CallArguments(args, null), bridge);
    }

    Object invoke(EventBridge bridge, CallArguments arguments) {
        return body.evaluate(arguments, bridge).get();
    }
}
