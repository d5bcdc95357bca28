package com.ironsource.adqualitysdk.sdk.internal;

// What a rule gives back: a value and how the rule chain goes on (return, break, continue).
public class RuleResult {
    private static final int NORMAL = 0;
    private static final int RETURN = 1;
    private static final int BREAK = 2;
    private static final int CONTINUE = 3;

    private final Object value;
    private int flow = NORMAL;

    RuleResult(Object value) {
        this.value = value;
    }

    Object get() {
        return value;
    }

    boolean getBoolean() {
        return value instanceof Boolean && (Boolean) value;
    }

    boolean isTrue() {
        return getBoolean();
    }

    void interrupt() {
        flow = RETURN;
    }

    boolean isReturn() {
        return flow == RETURN;
    }

    boolean isBreak() {
        return flow == BREAK;
    }

    boolean isContinue() {
        return flow == CONTINUE;
    }
}
