/*
 * Turns org.json objects and arrays into Java maps and lists, using a caller-supplied mapper that
 * reads each entry.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class JsonParser {
    static Map parseMap(JSONObject object, Mapper mapper) {
        // LinkedHashMap keeps the keys in the order JSONObject.keys() returns them.
        Map<String, Object> map = new LinkedHashMap<>();
        // A null object gives an empty map here, while toMap returns null for null input.
        if (object != null) {
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, mapper.apply(object, key));
            }
        }
        return map;
    }

    static Map toMap(JSONObject object) {
        if (object == null) {
            return null;
        }
        return parseMap(object, new Mapper() {
            @Override
            public Object apply(JSONObject json, String name) {
                // opt returns the raw stored value, so nested JSONObject and JSONArray values are
                // kept as they are and are not turned into maps.
                return json.opt(name);
            }
        });
    }

    static List parseList(JSONArray array, ItemMapper mapper) {
        List<Object> list = new ArrayList<>();
        // A null array gives an empty list rather than null.
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                list.add(mapper.apply(array, i));
            }
        }
        return list;
    }

    interface Mapper {
        Object apply(JSONObject object, String name);
    }

    interface ItemMapper {
        Object apply(JSONArray array, int index);
    }
}
