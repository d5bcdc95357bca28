/*
 * Keeps three keyed maps of per-ad tracking state: view records, web-view click trackers and
 * native ad trackers. The maps are changed only inside tasks passed to TaskRunner.submit, so each
 * public method returns before its change is made. A register call derives a string key with
 * buildKey, then either creates a record for a new key or refreshes the record it already has, and
 * attaches the latest config, view info, session or tracker hook. A clear call copies a map's
 * values, empties the map and then clears each copied record. The JSON field names come from
 * decode, which reads slices of charTable under ShiftCodec's lock.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class TrackerRegistry {
    /**
     * Source chars for decode; each call copies params[1] chars starting at index params[0].
     */
    private static char[] charTable = {};
    // Opaque-predicate state; the branches that dereference null are never taken.
    private static int stateSeed = 0;
    private static int stateIndex = 1;
    /**
     * Native ad trackers by buildKey key, filled by registerAd and registerImpression and emptied
     * by clearAds.
     */
    private Map<String, AdTracker> adStates;
    /**
     * Web-view click trackers by buildKey key, filled by registerClick and emptied by clearClicks.
     */
    private Map<String, WebTracker> clickStates;
    /**
     * View records by buildKey key, filled by registerView and emptied by clearViews.
     */
    private Map<String, ViewRecord> viewStates;

    /**
     * HashMap is not synchronized, so these maps are read and written only from the submitted
     * tasks.
     */
    public TrackerRegistry() {
        this.viewStates = new HashMap();
        this.clickStates = new HashMap();
        this.adStates = new HashMap();
    }

    public final void registerView(final JSONObject object, final AdUnitConfig config, final ViewInfo viewInfo, final SessionInfo sessionInfo) {
        // The task captures object and the other arguments and reads them only when it runs, so
        // changes the caller makes to object before then are seen by the task.
        TaskRunner.submit(new Task() {
            @Override
            public final void execute() {
                String key = buildKey(object);
                ViewRecord viewRecord = TrackerRegistry.this.viewStates.get(key);
                // A new key gets a record built from object and sessionInfo; a known key keeps the
                // same record instance but has its session and object replaced.
                if (viewRecord == null) {
                    viewRecord = new ViewRecord(object, sessionInfo);
                    TrackerRegistry.this.viewStates.put(key, viewRecord);
                } else {
                    viewRecord.setSession(sessionInfo);
                    viewRecord.setObject(object);
                }
                // Config and view info are set on both paths, so each re-registration overwrites
                // them, null included.
                viewRecord.setConfig(config);
                viewRecord.setViewInfo(viewInfo);
            }
        });
        int i = stateSeed + 41;
        stateIndex = i % 128;
        int i2 = i % 2;
    }

    public final void clearViews() {
        TaskRunner.submit(new Task() {
            @Override
            public final void execute() {
                // The values are copied before the map is emptied, so the map already holds
                // nothing when each record's clear runs, and no live map view is iterated.
                List records = new ArrayList(TrackerRegistry.this.viewStates.values());
                TrackerRegistry.this.viewStates.clear();
                Iterator it = records.iterator();
                while (it.hasNext()) {
                    ((ViewRecord) it.next()).clear();
                }
            }
        });
        int i = stateIndex + 33;
        stateSeed = i % 128;
        int i2 = i % 2;
    }

    /**
     * Mirrors registerView for web-view trackers: a new key gets a WebTracker built from object, a
     * known key has its object replaced, and both paths set the tracker to webViewTracker.
     */
    public final void registerClick(final JSONObject object, final WebViewTracker webViewTracker) {
        TaskRunner.submit(new Task() {
            @Override
            public final void execute() {
                String key = buildKey(object);
                WebTracker webTracker = TrackerRegistry.this.clickStates.get(key);
                if (webTracker == null) {
                    webTracker = new WebTracker(object);
                    TrackerRegistry.this.clickStates.put(key, webTracker);
                } else {
                    webTracker.setObject(object);
                }
                webTracker.setTracker(webViewTracker);
            }
        });
        int i = stateIndex + 3;
        stateSeed = i % 128;
        if (i % 2 != 0) {
            ((TrackerRegistry) null).hashCode();
        }
    }

    public final void clearClicks() {
        TaskRunner.submit(new Task() {
            @Override
            public final void execute() {
                List trackers = new ArrayList(TrackerRegistry.this.clickStates.values());
                TrackerRegistry.this.clickStates.clear();
                Iterator it = trackers.iterator();
                while (it.hasNext()) {
                    ((WebTracker) it.next()).clear();
                }
            }
        });
        int i = stateIndex + 45;
        stateSeed = i % 128;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Same as registerAd with a null AdDataInfo, so a known key gets update(object, null).
     */
    public final void registerImpression(JSONObject object, NativeTracker nativeTracker) {
        int i = stateIndex + 67;
        stateSeed = i % 128;
        boolean z = i % 2 == 0;
        registerAd(object, nativeTracker, null);
        if (!z) {
            ((TrackerRegistry) null).hashCode();
        }
        int i2 = stateIndex + 47;
        stateSeed = i2 % 128;
        int i3 = i2 % 2;
    }

    public final void registerAd(final JSONObject object, final NativeTracker nativeTracker, final AdDataInfo adDataInfo) {
        TaskRunner.submit(new Task() {
            @Override
            public final void execute() {
                String key = buildKey(object);
                AdTracker adTracker = TrackerRegistry.this.adStates.get(key);
                // A new key gets an AdTracker built from object and adDataInfo, while a known key
                // has both passed to update; the native tracker hook is replaced on both paths.
                if (adTracker == null) {
                    adTracker = new AdTracker(object, adDataInfo);
                    TrackerRegistry.this.adStates.put(key, adTracker);
                } else {
                    adTracker.update(object, adDataInfo);
                }
                adTracker.setTracker(nativeTracker);
            }
        });
        int i = stateIndex + 63;
        stateSeed = i % 128;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    public final void clearAds() {
        TaskRunner.submit(new Task() {
            @Override
            public final void execute() {
                // The values are copied before clearing so each AdTracker is cleared after the map
                // no longer holds it.
                List adTrackers = new ArrayList(TrackerRegistry.this.adStates.values());
                TrackerRegistry.this.adStates.clear();
                Iterator it = adTrackers.iterator();
                while (it.hasNext()) {
                    ((AdTracker) it.next()).clear();
                }
            }
        });
        int i = stateIndex + 111;
        stateSeed = i % 128;
        int i2 = i % 2;
    }

    // Builds the lookup key from several fields of the ad object.
    private static String buildKey(JSONObject object) {
        // The key joins three optString lookups, a decoded literal and a fourth lookup, in the
        // order appended. Fields outside these four do not affect the key, so objects that agree
        // on them share one record. A null object throws.
        String key = new StringBuilder()
                .append(object.optString(decode("",
                new int[]{}, false).intern())).append(decode("", new int[]{}, true).intern())
                .append(object.optString(decode("",
                new int[]{}, true).intern()))
                .append(object.optString(decode("",
                new int[]{}, false).intern()))
                .append(object.optString(decode("",
                new int[]{}, false).intern())).toString();
        int i = stateSeed + 9;
        stateIndex = i % 128;
        int i2 = i % 2;
        return key;
    }

    // Decodes an obfuscated string from the char table: bit-driven delta decoding, rotation, optional reversal and shift.
    private static String decode(String s, int[] params, boolean reverse) {
        try {
            // A charset failure from getBytes, like any other throwable in this method, is caught
            // below and rethrown unchanged.
            byte[] bits = (byte[]) (s != null ? s.getBytes("") : s);
            String result;
            // ShiftCodec.index is a shared static loop position, so the lock keeps concurrent
            // decodes from moving each other's position.
            synchronized (ShiftCodec.lock) {
                // params needs at least four entries: offset and length into charTable, a
                // subtraction shift, and a rotation.
                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] table = charTable;
                char[] chars = new char[length];
                // offset + length must fit within charTable, or arraycopy throws.
                System.arraycopy(table, offset, chars, 0, length);
                if (bits != null) {
                    char[] decoded = new char[length];
                    ShiftCodec.index = 0;
                    char previous = '\0';
                    // Each output char is twice the table char, plus one where the bit is 1, minus
                    // the previous output char. Table chars 3,5 with bits 1,0 give 2*3+1-0 = 7,
                    // then 2*5-7 = 3. bits must hold at least length entries.
                    while (ShiftCodec.index < length) {
                        if (bits[ShiftCodec.index] == 1) {
                            decoded[ShiftCodec.index] = (char) ((chars[ShiftCodec.index] << 1) + 1 - previous);
                        } else {
                            decoded[ShiftCodec.index] = (char) ((chars[ShiftCodec.index] << 1) - previous);
                        }
                        previous = decoded[ShiftCodec.index];
                        ShiftCodec.index++;
                    }
                    chars = decoded;
                }
                // Rotates left by rotation: with length 5 and rotation 2, abcde becomes cdeab;
                // rotation must not exceed length.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int rest = length - rotation;
                    System.arraycopy(copy, 0, chars, rest, rotation);
                    System.arraycopy(copy, rotation, chars, 0, rest);
                }
                // Reversal runs after rotation, so changing the order of these steps changes the
                // result.
                if (reverse) {
                    char[] reversed = new char[length];
                    ShiftCodec.index = 0;
                    while (ShiftCodec.index < length) {
                        reversed[ShiftCodec.index] = chars[length - ShiftCodec.index - 1];
                        ShiftCodec.index++;
                    }
                    chars = reversed;
                }
                // The shift runs last and subtracts params[2] from every char.
                if (shift > 0) {
                    ShiftCodec.index = 0;
                    while (ShiftCodec.index < length) {
                        chars[ShiftCodec.index] = (char) (chars[ShiftCodec.index] - params[2]);
                        ShiftCodec.index++;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable thrown) {
            // The caught throwable, checked or not, is rethrown as the same object without being
            // wrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The unchecked cast to T lets a checked exception leave decode without a throws clause; the
     * RuntimeException return type exists only so callers can write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
