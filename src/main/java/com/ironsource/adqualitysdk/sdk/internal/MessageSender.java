package com.ironsource.adqualitysdk.sdk.internal;

import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class MessageSender {
    private static char key0 = '\u90c2';
    private static char key1 = '\u33be';
    private static char key2 = '\u4699';
    private static char key3 = '\u6c60';
    private static long sendStringKey = 5261798723489173011L;
    private static long countStringKey = -1330130623755041790L;

    private String tag;
    MainExecutor store;
    private String keyPrefix;
    private int maxCount;

    /**
     * Creates an instance with the default limit of 10000.
     *
     * @param tag       the name used in the log tag.
     * @param keyPrefix the prefix of every storage key.
     * @param store     the storage the events are kept in.
     */
    public MessageSender(String tag, String keyPrefix, MainExecutor store) {
        this(tag, keyPrefix, store, 10000);
    }

    /**
     * Creates an instance with the given limit.
     *
     * @param tag       the name used in the log tag.
     * @param keyPrefix the prefix of every storage key.
     * @param store     the storage the events are kept in.
     * @param maxCount  the highest stored count at which new events are still saved.
     */
    private MessageSender(String tag, String keyPrefix, MainExecutor store, int maxCount) {
        this.tag = "";
        this.keyPrefix = "";
        this.maxCount = 0;
        this.keyPrefix = keyPrefix;
        this.maxCount = maxCount;
        this.tag = tag;
        this.store = store;
    }

    /**
     * Convenience wrapper that creates an {@link EventPayload} from the given {@link JSONObject}.
     *
     * @param json the JSON payload.
     * @return an {@link EventPayload} with a randomly generated eventId.
     */
    public static EventPayload wrapJson(JSONObject json) {
        return new EventPayload(json);
    }

    /**
     * Saves the event if the stored count does not exceed the limit, then runs the runnable, if any.
     *
     * @param eventPayload the event payload to be saved.
     * @param runnable     run after the event was handled; may be null.
     */
    public final void sendWithCallback(final EventPayload eventPayload, final Runnable runnable) {
        MainExecutor.getInstance().post(new SafeRunnable() {
            @Override
            public final void safeRun() {
                if (store.count(withPrefix(decodeSendString("", View.resolveSizeAndState(0, 0, 0) + 1).intern())) <= maxCount) {
                    String key = buildKey(eventPayload);
                    if (TextUtils.isEmpty(key)) {
                        Logger.log(buildTag(),
                                decodeSendString("", (ViewConfiguration.getFadingEdgeLength() >> 16) + 1).intern(),
                                decodeSendString("", (ViewConfiguration.getScrollBarSize() >> 8) + 1).intern(), true);
                        return;
                    }
                    String json;
                    try {
                        json = eventPayload.toJson().toString();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        return;
                    }
                    Logger.logWithDetails(buildTag(),
                            decodeSendString("", (ViewConfiguration.getJumpTapTimeout() >> 16) + 1).intern(),
                            decodeSendString("", 1 - View.resolveSize(0, 0)).intern(), json, true);
                    store.save(key, json);
                }
                if (runnable != null) {
                    BackgroundRunner.run(runnable);
                }
            }
        });
    }

    /**
     * Fetches stored events and passes them to the callback.
     *
     * @param items        maximum number of events to retrieve
     * @param listCallback receives the list of events
     */
    public final void fetchItems(final int items, final ListCallback listCallback) {
        MainExecutor.getInstance().post(new SafeRunnable() {
            @Override
            public final void safeRun() {
                final List<EventPayload> eventPayloads = store.get(withPrefix(""), items);
                BackgroundRunner.run(new Runnable() {
                    @Override
                    public final void run() {
                        listCallback.onList(eventPayloads);
                    }
                });
            }
        });
    }

    /**
     * Fetches the count of stored events.
     *
     * @param countCallback - count callback
     */
    public final void fetchCount(final CountCallback countCallback) {
        MainExecutor.getInstance().post(new SafeRunnable() {
            @Override
            public final void safeRun() {
                final int count = store.count(withPrefix(decodeCountString("", 40062 - ImageFormat.getBitsPerPixel(0)).intern()));
                BackgroundRunner.run(new Runnable() {
                    @Override
                    public final void run() {
                        countCallback.onCount(count);
                    }
                });
            }
        });
    }

    /**
     * Removes the stored entry of the given event.
     *
     * @param eventPayload the event whose entry is removed
     */
    public final void sendEvent(final EventPayload eventPayload) {
        MainExecutor.getInstance().post(new SafeRunnable() {
            @Override
            public final void safeRun() {
                store.remove(buildKey(eventPayload));
            }
        });
    }

    /**
     * Builds the storage key of an event.
     *
     * @param eventPayload - event payload data
     * @return the key of the event
     */
    private String buildKey(EventPayload eventPayload) {
        return withPrefix(eventPayload.getEventId());
    }

    /**
     * Prefixes the given string with the key prefix.
     *
     * @param key - the string to prefix
     * @return the prefixed string
     */
    private String withPrefix(String key) {
        return keyPrefix + key;
    }

    /**
     * @return the tag used for logging.
     */
    final String buildTag() {
        return decode("", TextUtils.getOffsetAfter("", 0) + 14).intern() + tag + decode("", 1 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern();
    }

    private static String decode(String s, int length) {
        char[] chars = s != null ? s.toCharArray() : null;
        String result;
        synchronized (BlockCipherState.lock) {
            char[] output = new char[chars.length];
            BlockCipherState.index = 0;
            char[] block = new char[2];
            while (BlockCipherState.index < chars.length) {
                block[0] = chars[BlockCipherState.index];
                block[1] = chars[BlockCipherState.index + 1];
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    block[1] -= block[0] + sum ^ (block[0] << 4) + key0 ^ (block[0] >>> 5) + key1;
                    block[0] -= block[1] + sum ^ (block[1] << 4) + key2 ^ (block[1] >>> 5) + key3;
                    sum -= 40503;
                }
                output[BlockCipherState.index] = block[0];
                output[BlockCipherState.index + 1] = block[1];
                BlockCipherState.index += 2;
            }
            result = new String(output, 0, length);
        }
        return result;
    }

    private static String decodeSendString(String s, int seed) {
        char[] chars = s != null ? s.toCharArray() : null;
        String result;
        synchronized (StreamCipherState.lock) {
            char[] output = StreamCipherState.prepare(sendStringKey, chars, seed);
            StreamCipherState.index = 4;
            while (StreamCipherState.index < output.length) {
                StreamCipherState.position = StreamCipherState.index - 4;
                output[StreamCipherState.index] = (char) (int) (output[StreamCipherState.index] ^ output[StreamCipherState.index % 4] ^ StreamCipherState.position * sendStringKey);
                StreamCipherState.index++;
            }
            result = new String(output, 4, output.length - 4);
        }
        return result;
    }

    private static String decodeCountString(String s, int key) {
        char[] chars = s != null ? s.toCharArray() : null;
        String result;
        synchronized (XorCipherState.lock) {
            XorCipherState.key = key;
            char[] output = new char[chars.length];
            XorCipherState.index = 0;
            while (XorCipherState.index < chars.length) {
                output[XorCipherState.index] = (char) (int) (chars[XorCipherState.index] ^ XorCipherState.index * XorCipherState.key ^ countStringKey);
                XorCipherState.index++;
            }
            result = new String(output);
        }
        return result;
    }

    public interface CountCallback {
        void onCount(int count);
    }

    public interface ListCallback {
        void onList(List<EventPayload> list);
    }
}
