package com.ironsource.adqualitysdk.sdk.internal;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.Arrays;
import java.util.List;

public final class RuleChain extends Rule {
    // Branch counters: seed stays odd and state even, so the faulting branches below are never reached.
    private static int seed = 1;
    private static char gridSize = 2;
    private static char[] grid = {'{', '\n', ' ', '}'};
    private static int state;
    private Rule[] rules;

    public RuleChain(List<Rule> rules) {
        this.rules = new Rule[rules.size()];
        rules.toArray(this.rules);
    }

    @Override
    public final RuleResult evaluate(CallArguments callArguments, EventBridge eventBridge) {
        RuleResult result = new RuleResult(null);
        CallArguments scopedArguments = new CallArguments(callArguments);
        for (Rule rule : this.rules) {
            result = rule.evaluate(scopedArguments, eventBridge);
            if (result.isReturn()) {
                return result;
            }
            int i = seed + 29;
            state = i % 128;
            if (result.isBreak()) {
                return result;
            }
            i = seed + 115;
            state = i % 128;
            if (i % 2 != 0) {
                boolean isContinue = result.isContinue();
                ((RuleChain) null).superHashCode();
                if (isContinue) {
                    return result;
                }
            } else if (result.isContinue()) {
                return result;
            }
        }
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        sb.append(decode((byte) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 118), "\u0001\0", Color.rgb(0, 0, 0) + 16777218).intern());
        for (Rule rule : this.rules) {
            seed = (state + 73) % 128;
            byte b = (byte) (31 - (ViewConfiguration.getScrollBarSize() >> 8));
            long uptimeMillis = SystemClock.uptimeMillis();
            sb.append(decode(b, "????", (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 3).intern());
            sb.append(rule.toString());
            sb.append(decode((byte) (71 - Gravity.getAbsoluteGravity(0, 0)), "Q", 1 - TextUtils.indexOf("", "", 0, 0)).intern());
            int i = state + 115;
            seed = i % 128;
        }
        byte b = (byte) (123 - ExpandableListView.getPackedPositionGroup(0L));
        float scrollFriction = ViewConfiguration.getScrollFriction();
        return sb.append(decode(b, "\u00f8", scrollFriction > 0.0f ? 1 : scrollFriction == 0.0f ? 0 : -1).intern()).toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            int i = seed + 57;
            state = i % 128;
            i = seed + 67;
            state = i % 128;
            return true;
        }
        if (obj != null) {
            int i = seed + 41;
            state = i % 128;
            if (getClass() == obj.getClass()) {
                RuleChain ruleChain = (RuleChain) obj;
                if (this.rules != null) {
                    return Arrays.equals(this.rules, ruleChain.rules);
                }
                if (ruleChain.rules == null) {
                    i = seed + 45;
                    state = i % 128;
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i = seed + 105;
        state = i % 128;
        if (i % 2 != 0) {
            Rule[] currentRules = this.rules;
            ((RuleChain) null).superHashCode();
            if (currentRules == null) {
                return 0;
            }
        } else if (this.rules == null) {
            return 0;
        }
        int hashCode = Arrays.hashCode(this.rules);
        i = state + 41;
        seed = i % 128;
        if (i % 2 == 0) {
            int quotient = 19 / 0;
            return hashCode;
        }
        return hashCode;
    }

    // Decodes an obfuscated string literal.
    private static String decode(byte b, String s, int length) {
        char[] input = s != null ? s.toCharArray() : null;
        String str;
        synchronized (GridCipherState.lock) {
            char[] table = grid;
            char c = gridSize;
            char[] output = new char[length];
            if (length % 2 != 0) {
                length--;
                output[length] = (char) (input[length] - b);
            }
            if (length > 1) {
                GridCipherState.index = 0;
                while (GridCipherState.index < length) {
                    GridCipherState.first = input[GridCipherState.index];
                    GridCipherState.second = input[GridCipherState.index + 1];
                    if (!(GridCipherState.first == GridCipherState.second)) {
                        GridCipherState.firstRow = GridCipherState.first / c;
                        GridCipherState.firstColumn = GridCipherState.first % c;
                        GridCipherState.secondRow = GridCipherState.second / c;
                        GridCipherState.secondColumn = GridCipherState.second % c;
                        if (GridCipherState.firstColumn == GridCipherState.secondColumn) {
                            GridCipherState.firstRow = (GridCipherState.firstRow + c) - 1;
                            GridCipherState.firstRow %= c;
                            GridCipherState.secondRow = (GridCipherState.secondRow + c) - 1;
                            GridCipherState.secondRow %= c;
                            output[GridCipherState.index] = table[(GridCipherState.firstRow * c) + GridCipherState.firstColumn];
                            output[GridCipherState.index + 1] = table[(GridCipherState.secondRow * c) + GridCipherState.secondColumn];
                        } else if (GridCipherState.firstRow == GridCipherState.secondRow) {
                            GridCipherState.firstColumn = (GridCipherState.firstColumn + c) - 1;
                            GridCipherState.firstColumn %= c;
                            GridCipherState.secondColumn = (GridCipherState.secondColumn + c) - 1;
                            GridCipherState.secondColumn %= c;
                            output[GridCipherState.index] = table[(GridCipherState.firstRow * c) + GridCipherState.firstColumn];
                            output[GridCipherState.index + 1] = table[(GridCipherState.secondRow * c) + GridCipherState.secondColumn];
                        } else {
                            output[GridCipherState.index] = table[(GridCipherState.firstRow * c) + GridCipherState.secondColumn];
                            output[GridCipherState.index + 1] = table[(GridCipherState.secondRow * c) + GridCipherState.firstColumn];
                        }
                    } else {
                        output[GridCipherState.index] = (char) (GridCipherState.first - b);
                        output[GridCipherState.index + 1] = (char) (GridCipherState.second - b);
                    }
                    GridCipherState.index = ((GridCipherState.index + 2) - 1) + 1;
                }
            }
            str = new String(output);
        }
        return str;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
