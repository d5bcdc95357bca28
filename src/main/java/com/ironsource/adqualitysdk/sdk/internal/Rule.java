/*
 * Declares one abstract method: evaluating arguments against a bridge into a RuleResult.
 */
package com.ironsource.adqualitysdk.sdk.internal;

public abstract class Rule {
    public abstract RuleResult evaluate(CallArguments arguments, EventBridge bridge);
}
