/*
 * Wraps one JSON configuration object parsed from text and exposes its string fields plus nested
 * sections that are built the first time they are asked for. The constructor reads five string
 * fields at once. getSubConfig, getExtras and getEntries each parse their section on the first
 * call and keep it in a field, so later calls return the same instance. findValue picks one value
 * from a keyed section by ordering its keys with Utils.compare, and it remembers the last answer
 * per name. Every JSON key is produced at run time by decodeText or decodeKeyed, which lock on the
 * static locks held by GridCipherState and XorCipher.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BridgeConfig {
    static int state = 1;
    /**
     * Grid width used by decodeText. A character splits into a row (char / mask) and a column
     * (char % mask).
     */
    private static char mask = 4;
    static int index;
    /**
     * Mixed into every character by decodeKeyed, together with the per-position factor; only its
     * low 16 bits reach the char.
     */
    private static long key = 3550721262388244425L;
    /**
     * Lookup grid read by decodeText, indexed as row * mask + column.
     */
    private static char[] table = {};
    private String category;
    private Map<String, Node> entries;
    private Endpoint extras;
    private String label;
    /**
     * Starts as an empty object, so if the constructor's parse fails the lazy getters still run
     * against it and receive null sections from optJSONObject.
     */
    private JSONObject json = new JSONObject();
    /**
     * Package-visible. It is passed to every Node built by getEntries and serves as the log tag
     * when construction fails.
     */
    String name;
    private CallArguments parent;
    /**
     * Memo for findValue: the result for the name held in cachedName.
     */
    private String cachedValue;
    private String cachedName;
    private CallArguments subConfig;
    private String type;
    private String version;

    /**
     * optString yields an empty string for a key that is absent. Any failure, including text that
     * is not valid JSON, is logged and swallowed; the string fields then stay null and json stays
     * empty.
     */
    public BridgeConfig(String jsonText, CallArguments parent) {
        super();
        try {
            json = new JSONObject(jsonText);
            // Assigned only after the parse succeeds, so a failed parse leaves parent null.
            this.parent = parent;
            name = json.optString(
                    decodeText((byte) (89 - TextUtils.indexOf("", "", 0)), "", TextUtils.getOffsetAfter("", 0) + 4).intern());
            type = json.optString(decodeKeyed("", 40801 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern());
            version = json.optString(
                    decodeText((byte) (76 - MotionEvent.axisFromString("")), "", Gravity.getAbsoluteGravity(0, 0) + 7).intern());
            category = json.optString(decodeKeyed("", View.MeasureSpec.makeMeasureSpec(0, 0) + 41333).intern());
            label = json.optString(
                    decodeText((byte) (TextUtils.indexOf("", '0', 0, 0) + 59), "", View.MeasureSpec.getSize(0) + 6).intern());
        } catch (Throwable e) {
            // name may still be null here when the parse itself failed.
            Logger.log(name, decodeKeyed("", KeyEvent.getDeadChar(0, 0) + 2557).intern(), e);
        }
    }

    public final String getName() {
        int i = index + 121;
        state = i % 128;
        String result;
        if (i % 2 == 0) {
            result = name;
            int i1 = 56 / 0;
        } else {
            result = name;
        }
        return result;
    }

    public final String getType() {
        int i = state + 59;
        index = i % 128;
        int i1 = i % 2;
        String result = type;
        int i2 = state + 113;
        index = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 44 / 0;
        }
        return result;
    }

    public final String getVersion() {
        int i = index + 121;
        state = i % 128;
        String result = version;
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return result;
    }

    public final String getCategory() {
        int i = state + 67;
        index = i % 128;
        String result = category;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return result;
    }

    public final String getLabel() {
        int i = index + 53;
        state = i % 128;
        String result = label;
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        int i1 = state + 71;
        index = i1 % 128;
        int i2 = i1 % 2;
        return result;
    }

    /**
     * The first call builds a CallArguments from a nested object, with each entry turned into a
     * map, plus the parent and a true flag. withItems is then applied to that stored instance with
     * the raw elements of a nested array.
     */
    public final CallArguments getSubConfig() {
        if (subConfig == null) {
            (subConfig = new CallArguments(JsonParser.parseMap(json.optJSONObject(decodeKeyed("",
                            32621 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern()),
                    new JsonParser.Mapper() {
                        @Override
                        public final Object apply(JSONObject object, String entryName) {
                            // Each map value is the plain map of the nested object under that key.
                            // optJSONObject gives null when the value there is not an object.
                            return JsonParser.toMap(object.optJSONObject(entryName));
                        }
                    }), parent, true)).withItems(
                    JsonParser.parseList(json.optJSONArray(decodeKeyed("", 61043 - View.resolveSize(0, 0)).intern()),
                            new JsonParser.ItemMapper() {
                                @Override
                                public final Object apply(JSONArray array, int position) {
                                    // Elements are taken as they are with opt, so primitives and
                                    // nested arrays pass through unconverted.
                                    return array.opt(position);
                                }
                            }));
            int i = index + 49;
            state = i % 128;
            int i1 = i % 2;
        }

        CallArguments result = subConfig;
        int i = state + 1;
        index = i % 128;
        int i1 = i % 2;
        return result;
    }

    /**
     * Creates the Endpoint once from a nested object. If that key is absent, Endpoint receives
     * null, and the result is still kept because extras is then non-null.
     */
    public final Endpoint getExtras() {
        int i = index + 37;
        state = i % 128;
        boolean missing;
        if (i % 2 != 0) {
            missing = extras == null;
        } else {
            Endpoint current = extras;
            ((Object) null).hashCode();
            missing = current == null;
        }

        if (missing) {
            extras = new Endpoint(json.optJSONObject(
                    decodeKeyed("", 12197 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern()));
            int i1 = state + 73;
            index = i1 % 128;
            int i2 = i1 % 2;
        }

        Endpoint result = extras;
        int i1 = state + 109;
        index = i1 % 128;
        int i2 = i1 % 2;
        return result;
    }

    /**
     * Parses a nested object once into Nodes keyed by entry name. Each Node gets this config's
     * name, its own key and the object stored under that key.
     */
    public final Map<String, Node> getEntries() {
        int i = state + 91;
        index = i % 128;
        int i1 = i % 2;
        if (entries == null) {
            entries = JsonParser.parseMap(
                    json.optJSONObject(decodeKeyed("", 27329 - ExpandableListView.getPackedPositionType(0L)).intern()),
                    new JsonParser.Mapper() {
                        @Override
                        public final Object apply(JSONObject object, String entryName) {
                            return new Node(BridgeConfig.this.name, entryName, object.optJSONObject(entryName));
                        }
                    });
        }

        Map<String, Node> result = entries;
        int i2 = index + 3;
        state = i2 % 128;
        int i3 = i2 % 2;
        return result;
    }

    /**
     * Returns the value from a nested string map whose key is the greatest one, under
     * Utils.compare, that does not exceed name. A non-null result is reused while the same name is
     * asked for. If the section is absent, the current cachedValue is returned unchanged.
     */
    public final String findValue(String name) {
        if (cachedValue == null || !TextUtils.equals(name, cachedName)) {
            int i = state + 5;
            index = i % 128;
            Map map;
            if (i % 2 != 0) {
                map = JsonParser.toMap(json.optJSONObject(
                        decodeKeyed("", 61001 % (ViewConfiguration.getTapTimeout() + 6)).intern()));
                if (map == null) {
                    return cachedValue;
                }
            } else {
                map = JsonParser.toMap(json.optJSONObject(
                        decodeKeyed("", (ViewConfiguration.getTapTimeout() >> 16) + 61001).intern()));
                if (map == null) {
                    return cachedValue;
                }
            }

            // Keys are sorted ascending with the same Utils.compare used for matching, so each
            // later match is a larger key still within range.
            List sortedKeys = new ArrayList(map.keySet());
            Collections.sort(sortedKeys, new Comparator<String>() {
                @Override
                public final int compare(String first, String second) {
                    return Utils.compare(first, second);
                }
            });
            // The last key not above the given one wins.
            String match = null;
            Iterator iterator = sortedKeys.iterator();
            while (iterator.hasNext()) {
                String candidate = (String) iterator.next();
                // Example: keys 1, 5 and 9 with name 6, if Utils.compare ranks them that way,
                // match 1 and then 5, giving the value for 5. A name below every key leaves match
                // null. Values must be strings, or the cast throws ClassCastException.
                if (Utils.compare(name, candidate) >= 0) {
                    match = (String) map.get(candidate);
                    int i1 = index + 111;
                    state = i1 % 128;
                    int i2 = i1 % 2;
                }
                int i1 = state + 29;
                index = i1 % 128;
                int i2 = i1 % 2;
            }
            // Stored even when null, but a null cachedValue forces a fresh lookup on the next
            // call, even for the same name.
            cachedValue = match;
            cachedName = name;
        }

        return cachedValue;
    }

    // Decodes pairs of characters through the static lookup table.
    private static String decodeText(byte shift, String input, int size) {
        char[] arr_c = (char[]) (input != null ? input.toCharArray() : input);
        String result;
        // All loop state lives in static GridCipherState fields, so the lock stops concurrent
        // calls from overwriting each other's position and pair.
        synchronized (GridCipherState.lock) {
            char[] source = BridgeConfig.table;
            char width = BridgeConfig.mask;
            char[] output = new char[size];
            // An odd size decodes its last character alone by subtracting shift, which leaves an
            // even count for the pair loop.
            if (size % 2 != 0) {
                size--;
                output[size] = (char) (arr_c[size] - shift);
            }

            if (size > 1) {
                GridCipherState.pos = 0;
                while (GridCipherState.pos < size) {
                    GridCipherState.charA = arr_c[GridCipherState.pos];
                    GridCipherState.charB = arr_c[GridCipherState.pos + 1];
                    // A pair of equal characters has no distinct grid cells, so both characters
                    // are only shifted back.
                    if (GridCipherState.charA == GridCipherState.charB) {
                        output[GridCipherState.pos] = (char) (GridCipherState.charA - shift);
                        output[GridCipherState.pos + 1] = (char) (GridCipherState.charB - shift);
                    } else {
                        GridCipherState.rowA = GridCipherState.charA / width;
                        GridCipherState.colA = GridCipherState.charA % width;
                        GridCipherState.rowB = GridCipherState.charB / width;
                        GridCipherState.colB = GridCipherState.charB % width;
                        // Same column: both rows step back one, and row 0 wraps to width - 1. The
                        // columns stay as they are.
                        if (GridCipherState.colA == GridCipherState.colB) {
                            GridCipherState.rowA = (GridCipherState.rowA + width - 1) % width;
                            GridCipherState.rowB = (GridCipherState.rowB + width - 1) % width;
                            int first = GridCipherState.rowA * width + GridCipherState.colA;
                            int second = GridCipherState.rowB * width + GridCipherState.colB;
                            output[GridCipherState.pos] = source[first];
                            output[GridCipherState.pos + 1] = source[second];
                        } else if (GridCipherState.rowA == GridCipherState.rowB) {
                            GridCipherState.colA = (GridCipherState.colA + width - 1) % width;
                            GridCipherState.colB = (GridCipherState.colB + width - 1) % width;
                            int first = GridCipherState.rowA * width + GridCipherState.colA;
                            int second = GridCipherState.rowB * width + GridCipherState.colB;
                            output[GridCipherState.pos] = source[first];
                            output[GridCipherState.pos + 1] = source[second];
                        } else {
                            int first = GridCipherState.rowA * width + GridCipherState.colB;
                            int second = GridCipherState.rowB * width + GridCipherState.colA;
                            output[GridCipherState.pos] = source[first];
                            output[GridCipherState.pos + 1] = source[second];
                        }
                    }

                    GridCipherState.pos += 2;
                }
            }
            result = new String(output);
        }
        return result;
    }

    /**
     * XORs each character with its index times xorKey and with key. At index 0 only key applies,
     * so the first character depends on key alone.
     */
    private static String decodeKeyed(String input, int xorKey) {
        char[] arr_c = (char[]) (input != null ? input.toCharArray() : input);
        // XorCipher's static index and factor are the loop state, so the lock serialises
        // concurrent decodes.
        synchronized (XorCipher.lock) {
            XorCipher.factor = xorKey;
            char[] result = new char[arr_c.length];
            XorCipher.index = 0;
            while (XorCipher.index < arr_c.length) {
                result[XorCipher.index] = (char) (int) (arr_c[XorCipher.index] ^
                        XorCipher.index * XorCipher.factor ^ key);
                XorCipher.index++;
            }
            return new String(result);
        }
    }
}
