package com.ironsource.adqualitysdk.sdk.internal;

import android.graphics.Color;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import java.nio.charset.Charset;

import org.json.JSONException;
import org.json.JSONObject;

final class FetchTask extends AsyncTask<Object, Object, Object> {
    final LoaderScope parent;

    FetchTask(LoaderScope parent) {
        this.parent = parent;
    }

    @Override
    protected final Object doInBackground(Object... values) {
        try {
            process((String) values[0], (Request) values[1], (String) values[2], (ResultCallback) values[3]);
        } catch (Exception e) {
            Logger.log(decodeShuffled(true, new int[]{}, "").intern(), decodeShuffled(true, new int[]{}, "").intern(), e, false);
        }
        return null;
    }

    private void process(String url, Request request, String md5, ResultCallback callback) {
        CachedResponse response;
        if (!AdLoader.getNetwork(this.parent.loader).getMonitor().isConnected()) {
            waitForNetwork(request, callback);
            return;
        }
        try {
            response = HttpClient.get(url);
            if (response == null || response.getStatus().getCode() != 200) {
                if (!AdLoader.getNetwork(this.parent.loader).getMonitor().isConnected()) {
                    waitForNetwork(request, callback);
                    return;
                }
                boolean forbidden = true;
                if (response.getStatus().getCode() != 403) {
                    forbidden = false;
                }
                if (forbidden || response.getStatus().getCode() == 404) {
                    if (url.contains(decodeXor("", 48523 - Color.green(0)).intern())) {
                        request.prepareRetry();
                        this.parent.loader.load(request, callback);
                    }
                }
            } else {
                String config = parseConfig(HttpClient.readBody(response));
                if (!Charset.forName(decodeXor("", 59863 >>> TextUtils.indexOf("", "", 0, 0)).intern()).newEncoder().canEncode(config)) {
                    Logger.log(decodeShuffled(true, new int[]{}, "").intern(), decodeXor("", TextUtils.indexOf("", '0') + 26814).intern() + url + decodeShuffled(false, new int[]{}, "").intern(), null, false);
                } else if (!TextUtils.isEmpty(config)) {
                    AdLoader.getCache(this.parent.loader).put(md5, config);
                    BackgroundRunner.post(new ResultRunnable(callback, md5, config));
                }
            }
        } catch (Exception e) {
            if (!AdLoader.getNetwork(this.parent.loader).getMonitor().isConnected()) {
                waitForNetwork(request, callback);
            } else {
                Logger.log(decodeShuffled(true, new int[]{}, "").intern(), decodeXor("", View.MeasureSpec.getSize(0) + 2539).intern() + url, e, false);
            }
        }
    }

    private static String parseConfig(String config) throws JSONException {
        JSONObject json = new JSONObject(config);
        String sealed = json.optString(decodeXor("", 26627 - KeyEvent.getDeadChar(0, 0)).intern());
        if (TextUtils.isEmpty(sealed)) {
            return config;
        }
        String fallback = json.optString(decodeXor("", View.resolveSizeAndState(0, 0, 0) + 2371).intern());
        return Utils.decode(sealed, AdLoader.getKey(), json.optString(decodeShuffled(false, new int[]{}, "").intern()), fallback);
    }

    private void waitForNetwork(Request request, ResultCallback callback) {
        AdLoader.getNetwork(this.parent.loader).getMonitor().addListener(new FetchCallback(this, request, callback));
    }

    private static long xorKey = -6213489669009647952L;
    private static char[] table = {};

    // XORs each char with its index times the given key and with the class key.
    private static String decodeXor(String str, int n) {
        char[] chars = (char[]) (str != null ? str.toCharArray() : str);
        synchronized (XorCipher.lock) {
            XorCipher.key = n;
            char[] buf = new char[chars.length];
            XorCipher.index = 0;
            while (XorCipher.index < chars.length) {
                buf[XorCipher.index] = (char) (int) (((long) (chars[XorCipher.index] ^ (XorCipher.index * XorCipher.key))) ^ xorKey);
                XorCipher.index++;
            }
            return new String(buf);
        }
    }

    // Takes a slice of the char table, then applies bit decoding, rotation, reversal and a char offset.
    private static String decodeShuffled(boolean reverse, int[] params, String str) {
        try {
            byte[] decode = str != null ? str.getBytes("") : null;
            synchronized (ByteCipher.lock) {
                int start = params[0];
                int length = params[1];
                int offset = params[2];
                int rotation = params[3];
                char[] chars = new char[length];
                System.arraycopy(table, start, chars, 0, length);
                if (decode != null) {
                    char[] buf = new char[length];
                    ByteCipher.index = 0;
                    char c = '\u0000';
                    while (ByteCipher.index < length) {
                        if (decode[ByteCipher.index] == 1) {
                            buf[ByteCipher.index] = (char) ((chars[ByteCipher.index] << 1) + 1 - c);
                        } else {
                            buf[ByteCipher.index] = (char) ((chars[ByteCipher.index] << 1) - c);
                        }
                        c = buf[ByteCipher.index];
                        ByteCipher.index++;
                    }
                    chars = buf;
                }
                if (rotation > 0) {
                    char[] buf2 = new char[length];
                    System.arraycopy(chars, 0, buf2, 0, length);
                    System.arraycopy(buf2, 0, chars, length - rotation, rotation);
                    System.arraycopy(buf2, rotation, chars, 0, length - rotation);
                }
                if (reverse) {
                    char[] buf3 = new char[length];
                    ByteCipher.index = 0;
                    while (ByteCipher.index < length) {
                        buf3[ByteCipher.index] = chars[(length - ByteCipher.index) - 1];
                        ByteCipher.index++;
                    }
                    chars = buf3;
                }
                if (offset > 0) {
                    ByteCipher.index = 0;
                    while (ByteCipher.index < length) {
                        chars[ByteCipher.index] = (char) (chars[ByteCipher.index] - params[2]);
                        ByteCipher.index++;
                    }
                }
                return new String(chars);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
