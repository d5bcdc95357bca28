/*
 * Makes one blocking HTTP GET with 15000 ms connect and read timeouts. It returns the whole body,
 * the status code, the status message and the fetch time together as a CachedResponse.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

// GETs a URL and keeps the whole answer.
final class HttpClient {
    static final int TIMEOUT_MS = 15000;

    static CachedResponse get(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(TIMEOUT_MS);
        connection.setReadTimeout(TIMEOUT_MS);
        try {
            int code = connection.getResponseCode();
            // A status of 400 or above reads the error stream, which can be null, so the body then
            // stays empty.
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            if (in != null) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    body.write(buffer, 0, n);
                }
                in.close();
            }
            // The body is decoded as UTF-8, and the time recorded is when reading finished.
            return new CachedResponse(body.toString("UTF-8"), code, connection.getResponseMessage(), System.currentTimeMillis());
        } finally {
            // The connection is disconnected even when reading throws, and the exception still
            // reaches the caller.
            connection.disconnect();
        }
    }

    static String readBody(CachedResponse response) {
        return response.getJson();
    }
}
