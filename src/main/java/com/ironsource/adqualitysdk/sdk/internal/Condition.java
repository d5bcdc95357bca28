package com.ironsource.adqualitysdk.sdk.internal;

// The test of a ConditionalRule: true when the named value of the scope is true.
class Condition {
    private final String name;

    Condition(String name) {
        this.name = name;
    }

    RuleResult evaluate(CallArguments arguments, EventBridge bridge) {
        return new RuleResult(Boolean.TRUE.equals(arguments.get(name)));
    }
}
