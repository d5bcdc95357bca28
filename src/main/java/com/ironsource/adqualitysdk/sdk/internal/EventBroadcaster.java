/*
 * Publishes internal events: broadcast wraps the event info as a JSON string extra in an Intent
 * whose action is the event name and passes it to BroadcastManager for the given context. The
 * static initializer sets the long key before any other use of the class, and decode uses that key
 * to undo a position-dependent XOR on a char array prepared by XorDecodeState.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**паблишер для внутренних сообщений, которые раздает всем заинтресованным лицам*/
public final class EventBroadcaster {

    private static long key;
    private static int counter = 1;
    private static int stateIndex = 0;

    private static Map<String, Object> values = new HashMap<>();
    private static Map<String, Integer> counters = new HashMap<>();
    private static Map<String, Integer> limits = new HashMap<>();

    /**
     * Отсылает широковещательное сообщение
     * @param context Контекст приложения
     * @param eventName Наименование события
     * @param eventInfo Информация о событии
     * @param extraPayload Дополнительный параметр
     */
    public static void broadcast(Context context, String eventName, JSONObject eventInfo, Object... extraPayload) {
        // eventInfo must not be null, because toString is called on it to fill the extra.
        Intent intent = new Intent(eventName).putExtra(IntentExtras.EXTRA_JSON, eventInfo.toString());
        BroadcastManager.getInstance(context).sendBroadcast(intent);
        int state = counter + 115;
        stateIndex = state % 128;
        // Opaque predicate: dereferences null only when the state value is odd
        if (state % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }
    static {
        // Running initKey in the static initializer means key is already set whenever decode runs.
        initKey();
        int state = counter + 7;
        stateIndex = state % 128;
        if (state % 2 != 0) {
            ((EventBroadcaster) null).superHashCode();
        }
    }
    static void initKey() {
        key = 6243091295824330000L;
    }
    private static String decode(String string, int snl) {
        char[] key2 = string != null ? string.toCharArray() : null;
        synchronized (XorDecodeState.lock) {
            // prepare builds the working array from key, the input chars and snl; its first four
            // chars act as a rolling mask and are left out of the returned string.
            char[] adqualitysdk = XorDecodeState.prepare(key, key2, snl);
            XorDecodeState.position = 4;
            while (XorDecodeState.position < adqualitysdk.length) {
                XorDecodeState.offset = XorDecodeState.position - 4;
                // Each char from position 4 onward is XORed with the mask char at position % 4 and
                // with (position - 4) * key truncated to a char; at position 5, for example, the
                // mask index is 1 and the factor is 1 * key.
                adqualitysdk[XorDecodeState.position] = (char) (int) (adqualitysdk[XorDecodeState.position] ^ adqualitysdk[XorDecodeState.position % 4] ^ XorDecodeState.offset * key);
                XorDecodeState.position++;
            }
            return new String(adqualitysdk, 4, adqualitysdk.length - 4);
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
