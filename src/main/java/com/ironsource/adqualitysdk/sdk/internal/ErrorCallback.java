/*
 * Turns config-timeout and no-network signals into initialization failures on the owning task's
 * controller. Each failure carries its ISAdQualityInitError code and a message string built by the
 * private decode routine. decode runs a 16-round cipher over pairs of chars under BlockCodec's
 * lock, mixing in four fixed static key chars. The calling branch decides how many chars of that
 * output are kept as the message.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.graphics.Color;
import android.view.View;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;

final class ErrorCallback implements ErrorListener {
    private static int stateSeed;
    private static int stateIndex = 1;
    /**
     * The four key chars feed the cipher rounds: key2 and key3 go into each update of block[1],
     * and key0 and key1 go into each update of block[0].
     */
    private static char key2 = '\u426c';
    private static char key1 = '\ubb36';
    private static char key3 = '\ubaa1';
    private static char key0 = '\u07ea';
    private SdkInitTask outerRef;

    ErrorCallback(SdkInitTask task) {
        this.outerRef = task;
    }

    @Override
    public final void onConfigTimeout() {
        int i = stateSeed + 57;
        stateIndex = i % 128;
        // Color.green(1) and Color.green(0) are both 0, so the message keeps 24 chars on one
        // parity of stateSeed + 57 and 35 chars on the other; the error code is
        // CONFIG_LOAD_TIMEOUT either way.
        if ((i % 2 == 0 ? 0 : 1) != 1) {
            SdkInitController.onInitFailed(this.outerRef.controller, ISAdQualityInitError.CONFIG_LOAD_TIMEOUT, decode("", 24 << Color.green(1)).intern());
        } else {
            SdkInitController.onInitFailed(this.outerRef.controller, ISAdQualityInitError.CONFIG_LOAD_TIMEOUT, decode("", Color.green(0) + 35).intern());
        }
    }

    @Override
    public final void onNoNetwork() {
        int i = stateSeed + 107;
        stateIndex = i % 128;
        SdkInitController controller;
        ISAdQualityInitError error;
        int length;
        if ((i % 2 == 0 ? 1 : 0) != 1) {
            controller = this.outerRef.controller;
            error = ISAdQualityInitError.NO_NETWORK_CONNECTION;
            // View.MeasureSpec.getSize(0) is 0, so this branch keeps 21 chars and the other branch
            // keeps 70.
            length = 21 - View.MeasureSpec.getSize(0);
        } else {
            controller = this.outerRef.controller;
            error = ISAdQualityInitError.NO_NETWORK_CONNECTION;
            length = View.MeasureSpec.getSize(0) + 70;
        }
        SdkInitController.onInitFailed(controller, error, decode("", length).intern());
        int i2 = stateSeed + 91;
        stateIndex = i2 % 128;
        int i3 = i2 % 2;
    }

    // Decrypts an obfuscated string with a 16-round TEA-style cipher over pairs of chars.
    private static String decode(String s, int length) {
        char[] cs = (char[]) (s != null ? s.toCharArray() : s);
        String result;
        // The loop position is the static BlockCodec.index rather than a local, so two decodes
        // running at once without this lock would move each other's position.
        synchronized (BlockCodec.lock) {
            char[] out = new char[cs.length];
            BlockCodec.index = 0;
            char[] block = new char[2];
            // Each step reads index and index + 1, so the input length must be even or the last
            // pair reads past the end.
            while (BlockCodec.index < cs.length) {
                block[0] = cs[BlockCodec.index];
                block[1] = cs[BlockCodec.index + 1];
                int sum = 58224;
                // In each round block[1] is updated from block[0] and then block[0] from the new
                // block[1], with sum lowered by 40503 between rounds; swapping the two updates
                // changes every output pair.
                for (int round = 0; round < 16; round++) {
                    block[1] -= block[0] + sum ^ (block[0] << 4) + key2 ^ (block[0] >>> 5) + key3;
                    block[0] -= block[1] + sum ^ (block[1] << 4) + key0 ^ (block[1] >>> 5) + key1;
                    sum -= 40503;
                }
                out[BlockCodec.index] = block[0];
                out[BlockCodec.index + 1] = block[1];
                BlockCodec.index += 2;
            }
            // Only the first length chars are kept; length above the input length makes the String
            // constructor throw.
            result = new String(out, 0, length);
        }
        return result;
    }
}
