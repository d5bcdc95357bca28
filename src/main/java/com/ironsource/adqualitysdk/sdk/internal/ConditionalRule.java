/*
 * Represents an if/else branch in a rule tree. evaluate tests the condition with the given call
 * arguments and event bridge. It then returns the ifTrue branch's result when the test is true,
 * the ifFalse branch's result otherwise, or a RuleResult holding Boolean.FALSE when there is no
 * else branch. toString builds a readable form by interleaving decoded text fragments with the
 * condition and branches, picking a different fragment when a branch is a RuleChain. equals and
 * hashCode use the same three fields with null-aware handling, so they agree. The static seed and
 * state counters are shared by all instances and rewritten by most methods.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public final class ConditionalRule extends Rule {
    // Branch counters: seed stays even and state odd, so the null dereferences below are never reached.
    private static int state = 1;
    private static int seed;
    /**
     * Eighteen keys for decode: a copy is taken per call, entries 0 to 15 feed the sixteen rounds
     * and entries 16 and 17 are XORed into the two halves afterwards.
     */
    private static int[] cipherKey = {-1914691576, -1076714399, 1515847070, 1167957254, -1518611684, -1043717763, -324257165, -1330622644, -1716551407, 271858228, -1801766943, -102922810, 658618230, 553950614, -635612611, -1202800478, -326669726, 1835722928};
    /**
     * Must be non-null whenever evaluate runs, since it is dereferenced first.
     */
    private Condition condition;
    /**
     * Evaluated only when the condition holds, and dereferenced there without a null check.
     */
    private Rule ifTrue;
    /**
     * Optional else branch; null makes a false condition yield Boolean.FALSE and leaves the else
     * part out of toString.
     */
    private Rule ifFalse;

    public ConditionalRule(Condition condition, Rule ifTrue, Rule ifFalse) {
        this.condition = condition;
        this.ifTrue = ifTrue;
        this.ifFalse = ifFalse;
    }

    @Override
    public final RuleResult evaluate(CallArguments callArguments, EventBridge eventBridge) {
        // The chosen branch's RuleResult is returned unchanged, so whatever it carries passes
        // straight to the caller.
        if (this.condition.evaluate(callArguments, eventBridge).isTrue()) {
            int i = seed + 59;
            state = i % 128;
            return this.ifTrue.evaluate(callArguments, eventBridge);
        }
        // Without an else branch, a false condition still returns a definite result,
        // Boolean.FALSE, rather than null.
        if (!(this.ifFalse != null)) {
            return new RuleResult(Boolean.FALSE);
        }
        int i = seed + 113;
        state = i % 128;
        RuleResult result;
        if ((i % 2 == 0 ? 'Z' : 'X') != 'X') {
            result = this.ifFalse.evaluate(callArguments, eventBridge);
            ((ConditionalRule) null).superHashCode();
        } else {
            result = this.ifFalse.evaluate(callArguments, eventBridge);
        }
        i = seed + 95;
        state = i % 128;
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // View.resolveSizeAndState(0, 0, 0) is 0 here, so length is 4, the full output of the two
        // encoded ints; each later fragment length comes from a platform call on fixed arguments
        // in the same way.
        sb.append(decode(new int[]{-2042412993, 978412487}, 4 - View.resolveSizeAndState(0, 0, 0)).intern());
        sb.append(this.condition);
        // ImageFormat.getBitsPerPixel(0) returns -1 for the unknown format, so length is 1 and
        // only the first decoded char is kept.
        sb.append(decode(new int[]{183209812, 616791821}, -ImageFormat.getBitsPerPixel(0)).intern());
        if (this.ifTrue instanceof RuleChain) {
            // An ifTrue that is a RuleChain gets a different one-char fragment than a single rule;
            // getDoubleTapTimeout() shifted right by 16 is 0 for any timeout under 65536 ms,
            // giving length 1.
            sb.append(decode(new int[]{1113603871, -594171396}, 1 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern());
        } else {
            sb.append(decode(new int[]{608266964, 931716073}, 1 - View.resolveSizeAndState(0, 0, 0)).intern());
            seed = (state + 41) % 128;
        }
        sb.append(this.ifTrue);
        if (this.ifFalse != null) {
            // c records once whether the else branch is a RuleChain, so the fragments before and
            // after the middle one follow the same choice.
            char c = this.ifFalse instanceof RuleChain ? '_' : '=';
            if (c == '_') {
                sb.append(decode(new int[]{1113603871, -594171396}, 1 - KeyEvent.getDeadChar(0, 0)).intern());
                int i = seed + 81;
                state = i % 128;
            } else {
                sb.append(decode(new int[]{608266964, 931716073}, 1 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern());
            }
            // TextUtils.getOffsetBefore on an empty string at offset 0 gives 0, so this four-char
            // fragment sits between the two branches.
            sb.append(decode(new int[]{-2076134749, -1399233073}, 4 - TextUtils.getOffsetBefore("", 0)).intern());
            if (c == '_') {
                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                // A packed child position has its top bit set, so the value is negative, its sign
                // is -1 and the length comes out as 1.
                sb.append(decode(new int[]{1113603871, -594171396}, -(packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)).intern());
            } else {
                float length = PointF.length(0.0f, 0.0f);
                // PointF.length(0, 0) is 0, so length is 1 - 0 = 1.
                sb.append(decode(new int[]{608266964, 931716073}, 1 - (length > 0.0f ? 1 : length == 0.0f ? 0 : -1)).intern());
            }
            sb.append(this.ifFalse);
        }
        return sb.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        int i = seed + 49;
        state = i % 128;
        if (i % 2 == 0) {
            Class<?> ownClass = getClass();
            Class<?> otherClass = obj.getClass();
            int length = ((Object[]) null).length;
            if (ownClass != otherClass) {
                return false;
            }
        } else if (getClass() != obj.getClass()) {
            return false;
        }
        // The class check above guarantees this cast succeeds.
        ConditionalRule conditionalRule = (ConditionalRule) obj;
        // Breaking out of this labeled block falls through to return false, so a condition
        // mismatch ends the comparison.
        mismatch:
        {
            // Null-aware: two null conditions match, while one null and one non-null do not.
            if (this.condition != null) {
                i = seed + 3;
                state = i % 128;
                if (i % 2 != 0) {
                    if (!this.condition.equals(conditionalRule.condition)) {
                        break mismatch;
                    }
                } else {
                    boolean conditionEquals = this.condition.equals(conditionalRule.condition);
                    int length = ((Object[]) null).length;
                    if (!conditionEquals) {
                        break mismatch;
                    }
                }
            } else if (conditionalRule.condition != null) {
                break mismatch;
            }
            if (this.ifTrue != null) {
                i = seed + 65;
                state = i % 128;
                if (!this.ifTrue.equals(conditionalRule.ifTrue)) {
                    return false;
                }
            } else if (conditionalRule.ifTrue != null) {
                return false;
            }
            // Once condition and ifTrue match, the else branch alone decides the result.
            if (this.ifFalse != null) {
                i = seed + 19;
                state = i % 128;
                if (i % 2 != 0) {
                    return this.ifFalse.equals(conditionalRule.ifFalse);
                }
                boolean falseEquals = this.ifFalse.equals(conditionalRule.ifFalse);
                ((ConditionalRule) null).superHashCode();
                return falseEquals;
            }
            // With this ifFalse null, the objects are equal only if the other has no else branch
            // either.
            return conditionalRule.ifFalse == null;
        }
        i = seed + 49;
        state = i % 128;
        return false;
    }

    @Override
    public final int hashCode() {
        int i = seed + 25;
        state = i % 128;
        Condition condition = this.condition;
        // 31-based combination of condition, ifTrue and ifFalse, with 0 for null parts; for
        // example, hashes 2, 3 and null give (2 * 31 + 3) * 31 + 0 = 2015.
        int hashCode = ((condition != null ? condition.hashCode() : 0) * 31) + (this.ifTrue != null ? this.ifTrue.hashCode() : 0);
        int result = hashCode * 31;
        int falseHash = 0;
        if (this.ifFalse != null) {
            i = seed + 71;
            state = i % 128;
            if (i % 2 == 0) {
                falseHash = this.ifFalse.hashCode();
                int length = ((Object[]) null).length;
            } else {
                falseHash = this.ifFalse.hashCode();
            }
        }
        return result + falseHash;
    }

    // Decodes an obfuscated string literal.
    private static String decode(int[] encoded, int length) {
        String str;
        // CipherState's index and halves are static and shared, so every decode call runs under
        // its lock.
        synchronized (CipherState.lock) {
            char[] block = new char[4];
            // Each int yields two chars, so output holds 2 * encoded.length chars.
            char[] output = new char[encoded.length << 1];
            // Works on a copy, so cipherKey keeps its contents whatever reverseKeys does to the
            // array.
            int[] keys = (int[]) cipherKey.clone();
            CipherState.index = 0;
            // Consumes ints in pairs as one 64-bit block, so encoded must have an even length or
            // index + 1 runs past the end.
            while (CipherState.index < encoded.length) {
                block[0] = (char) (encoded[CipherState.index] >> 16);
                block[1] = (char) encoded[CipherState.index];
                block[2] = (char) (encoded[CipherState.index + 1] >> 16);
                block[3] = (char) encoded[CipherState.index + 1];
                CipherState.left = (block[0] << 16) + block[1];
                CipherState.right = (block[2] << 16) + block[3];
                CipherState.reverseKeys(keys);
                // Each round XORs the left half with its key, mixes it through roundFunction into
                // the right half, then swaps the halves.
                for (int round = 0; round < 16; round++) {
                    CipherState.right = CipherState.roundFunction(CipherState.left ^= keys[round]) ^ CipherState.right;
                    int swap = CipherState.left;
                    CipherState.left = CipherState.right;
                    CipherState.right = swap;
                }
                // Undoes the last round's swap before the two closing key XORs.
                int swap = CipherState.left;
                CipherState.left = CipherState.right;
                CipherState.right = swap;
                CipherState.right ^= keys[16];
                CipherState.left ^= keys[17];
                block[0] = (char) (CipherState.left >>> 16);
                block[1] = (char) CipherState.left;
                block[2] = (char) (CipherState.right >>> 16);
                block[3] = (char) CipherState.right;
                CipherState.reverseKeys(keys);
                output[CipherState.index << 1] = block[0];
                output[(CipherState.index << 1) + 1] = block[1];
                output[(CipherState.index << 1) + 2] = block[2];
                output[(CipherState.index << 1) + 3] = block[3];
                CipherState.index += 2;
            }
            // length trims the decoded chars: two ints give four chars, and length 1 keeps only
            // the first; a length above output's size makes the String constructor throw.
            str = new String(output, 0, length);
        }
        return str;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
