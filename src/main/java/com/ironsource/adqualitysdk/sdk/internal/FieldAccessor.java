/*
 * Wraps one reflective source behind get and a name-based invoke entry point: either a field on a
 * target object, or a collection or map paired with a target. Each constructor sets exactly one of
 * field, collection or map, and the has* checks then pick the mode, with field tested first in
 * get. invoke turns an incoming method name into an index by switching on its hash and then
 * checking equality against a name built by decodeString, and runs the matching accessor.
 * decodeString builds those names from ranges of the shared encodedChars table while holding
 * StringDecoderState.lock.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class FieldAccessor<T> extends BaseReflector
        implements JsInterfaceBridge, Accessor<T> {
    /**
     * Shared source table; decodeString copies character ranges out of it only while holding the
     * StringDecoderState lock.
     */
    private static char[] encodedChars = {};
    /**
     * Not read anywhere in this class except where invoke hands it back for index 8.
     */
    private Accessor delegate;
    /**
     * In field mode the field is read from and written to this object; in collection or map mode
     * get returns it directly.
     */
    private Object target;
    private Field field;
    private Collection collection;
    private Map map;

    /**
     * Field mode: get and setValue read and write this field on target.
     */
    FieldAccessor(Field field, Object target, Accessor accessor) {
        this.field = field;
        this.target = target;
        this.delegate = accessor;
    }


    /**
     * Collection mode: the collection is exposed only through invoke, and get returns target
     * rather than the collection.
     */
    FieldAccessor(Collection collection, Object target, Accessor accessor) {
        this.collection = collection;
        this.target = target;
        this.delegate = accessor;
    }


    /**
     * Map mode: as with collections, get returns target and the map is exposed only through
     * invoke.
     */
    FieldAccessor(Map map, Object target, Accessor accessor) {
        this.map = map;
        this.target = target;
        this.delegate = accessor;
    }


    @Override
    public final T get() {
        // Any reflective failure here, such as denied access or a target of the wrong type, yields
        // null instead of an exception.
        if (hasField()) {
            try {
                return (T)this.field.get(this.target);
            } catch (Exception ignored) {
                return null;
            }
        }
        if (hasCollection()) {
            return (T)this.target;
        }
        if (hasMap()) {
            return (T)this.target;
        }
        return null;
    }


    /**
     * Writes only in field mode; in collection or map mode, or when the reflective set fails, the
     * call has no effect.
     */
    private void setValue(T value) {
        if (hasField()) {
            try {
                this.field.set(this.target, value);
            } catch (Exception ignored) {
                // Failures to set the field are ignored.
            }
        }
    }

    @Override
    public final Field getField() {
        return this.field;
    }

    private boolean hasField() {
        return this.field != null;
    }


    private boolean hasCollection() {
        return this.collection != null;
    }


    private boolean hasMap() {
        return this.map != null;
    }


    private Collection getCollection() {
        return this.collection;
    }


    private Map getMap() {
        return this.map;
    }

    private Accessor getDelegate() {
        return this.delegate;
    }

    @Override
    public final Object invoke(String name, List<Object> args, CallContext callContext, CallArguments callArguments) {
        // Stays -1 for any name that matches no case, so the second switch falls to its default
        // and returns null.
        int index = -1;
        // The hash only narrows the name to one candidate; the equals check after it rejects other
        // names that share that hash.
        switch (name.hashCode()) {
            case -2039060844:
                if (name.equals(decodeString(false, new int[]{}, "").intern())) {
                    index = 5;
                }
                break;
            case -1249356250:
                if (name.equals(decodeString(true, new int[]{}, "").intern())) {
                    index = 7;
                }
                break;
            case 100472786:
                if (name.equals(decodeString(false, new int[]{}, "").intern())) {
                    index = 6;
                }
                break;
            case 429960040:
                if (name.equals(decodeString(false, new int[]{}, "").intern())) {
                    index = 4;
                }
                break;
            case 700591008:
                // This name is built with a null mask, so decodeString skips its mask step for it.
                if (name.equals(decodeString(true, new int[]{}, null).intern())) {
                    index = 8;
                }
                break;
            case 1406685743:
                if (name.equals(decodeString(true, new int[]{}, "").intern())) {
                    index = 1;
                }
                break;
            case 1953253188:
                if (name.equals(decodeString(false, new int[]{}, "").intern())) {
                    index = 3;
                }
                break;
            case 1967798203:
                if (name.equals(decodeString(true, new int[]{}, "").intern())) {
                    index = 0;
                }
                break;
            case 2058833392:
                if (name.equals(decodeString(true, new int[]{}, "").intern())) {
                    index = 2;
                }
                break;
            default:
                break;
        }
        switch (index) {
            case 0:
                return this.get();
            case 1:
                // The argument at position 0 is cast unchecked to T, so a value of the wrong type
                // only fails inside setValue, where the failure is swallowed.
                this.setValue((T) this.getArgument(args, 0, Object.class));
                return null;
            case 2:
                return this.hasField();
            case 3:
                return this.getField();
            case 4:
                return this.hasCollection();
            case 5:
                return this.getCollection();
            case 6:
                return this.hasMap();
            case 7:
                return this.getMap();
            case 8:
                return this.getDelegate();
            default:
                return null;
        }
    }

    // Decodes an obfuscated string constant from the shared character table.
    private static String decodeString(boolean reverse, int[] params, String mask) {
        try {
            byte[] maskBytes = mask != null ? mask.getBytes("") : null;
            String result;
            // The whole decode runs under the lock because the loop counter
            // StringDecoderState.index is a shared static that concurrent decodes would otherwise
            // overwrite.
            synchronized (StringDecoderState.lock) {
                // params holds, in order, the start offset into encodedChars, the length, a
                // subtractive shift and a rotation amount.
                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] source = encodedChars;
                char[] chars = new char[length];
                System.arraycopy(source, offset, chars, 0, length);
                if (maskBytes != null) {
                    char[] buffer = new char[length];
                    StringDecoderState.index = 0;
                    char previous = '\0';
                    // Each output character is twice the input character, plus one where the mask
                    // byte is 1, minus the previous output; inputs 3 and 5 with mask bytes 1 and 0
                    // give 3*2+1-0=7, then 5*2-7=3.
                    while (StringDecoderState.index < length) {
                        if (maskBytes[StringDecoderState.index] == 1) {
                            buffer[StringDecoderState.index] = (char) ((chars[StringDecoderState.index] << 1) + 1 - previous);
                        } else {
                            buffer[StringDecoderState.index] = (char) ((chars[StringDecoderState.index] << 1) - previous);
                        }
                        previous = buffer[StringDecoderState.index];
                        StringDecoderState.index++;
                    }
                    chars = buffer;
                }
                // Rotates left by rotation: with length 5 and rotation 2, "abcde" becomes "cdeab",
                // because the first two characters move to the end.
                if (rotation > 0) {
                    char[] buffer = new char[length];
                    System.arraycopy(chars, 0, buffer, 0, length);
                    int rest = length - rotation;
                    System.arraycopy(buffer, 0, chars, rest, rotation);
                    System.arraycopy(buffer, rotation, chars, 0, rest);
                }
                // Reversal runs after rotation, so swapping the two steps would give a different
                // string.
                if (reverse) {
                    char[] buffer = new char[length];
                    StringDecoderState.index = 0;
                    while (StringDecoderState.index < length) {
                        buffer[StringDecoderState.index] = chars[length - StringDecoderState.index - 1];
                        StringDecoderState.index++;
                    }
                    chars = buffer;
                }
                // Subtracts the shift from every character; a shift of zero or less leaves the
                // characters unchanged.
                if (shift > 0) {
                    StringDecoderState.index = 0;
                    while (StringDecoderState.index < length) {
                        chars[StringDecoderState.index] = (char) (chars[StringDecoderState.index] - params[2]);
                        StringDecoderState.index++;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable thrown) {
            // Written as a throw so the compiler sees the method end here; sneakyThrow itself
            // throws, and the original throwable reaches the caller unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        // The cast to E is unchecked and erased, so callers are never forced to declare a checked
        // exception.
        throw (E) thrown;
    }
}
