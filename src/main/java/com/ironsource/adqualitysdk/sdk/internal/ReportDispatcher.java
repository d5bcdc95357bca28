/*
 * Turns a BridgeConfig into report plumbing for the BaseAdProvider base class, answering its
 * getters from the config or the Connector. sendReports handles the config's extras endpoint
 * first. It then builds one EventBridge per non-leaf entry and registers each through addEntry.
 * dispatchEvent later fans each named event out to every registered entry, so sendReports must run
 * before events can reach any bridge. The static counters stepCounter and stepState are shared by
 * all instances and are rewritten modulo 128 on most calls.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.content.Context;
import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.Iterator;
import java.util.List;

public final class ReportDispatcher extends BaseAdProvider {
    private static int stepCounter = 0;
    private static int stepState = 1;
    /**
     * Source table for decode, which reads a slice of it starting at a caller-chosen offset.
     */
    private static char[] cipherChars = new char[]{'E', '\u89fd', '\u1327', '\u9d5b', '\u2680', '\ub03a', '\u3a76', 'D', '\u89fa',
            '\u1335', '\u9d58', '\u268e', '\ub033', '\u3a77', '\uc3a1'};
    private static long cipherKey = 4274264267056777651L;
    /**
     * Supplies the endpoint, the entry graph, the sub-config and most getter values.
     */
    private BridgeConfig bridgeConfig;
    private Reporter reporter;
    /**
     * Passed to every EventBridge, and answers getAdvertisingId and getName.
     */
    private Connector connector;

    public ReportDispatcher(Context context, BridgeConfig bridgeConfig, Config config, Reporter reporter, Connector connector) {
        super(context, config);
        this.bridgeConfig = bridgeConfig;
        this.reporter = reporter;
        this.connector = connector;
    }

    @Override
    public final void sendReports() {
        Endpoint extras;
        int i = (stepCounter + 51) % 128;
        stepState = i;
        if (i % 2 == 0) {
            extras = this.bridgeConfig.getExtras();
            int i5 = 42 / 0;
        } else {
            extras = this.bridgeConfig.getExtras();
        }
        // With no extras the endpoint step is skipped. An empty URL sends host and payload through
        // request with a null first argument, and otherwise only the URL goes to setMessage.
        if (extras != null) {
            if (TextUtils.isEmpty(extras.getUrl())) {
                request(null, extras.getHost(), extras.getPayload());
            } else {
                setMessage(extras.getUrl());
            }
        }
        // Each name is looked up again in the entry map, so the iterator and the lookup read the
        // same map.
        Iterator<String> iterator = this.bridgeConfig.getEntries().keySet().iterator();
        int i7 = (stepCounter + 65) % 128;
        stepState = i7;
        int i8 = i7 % 2;
        while (iterator.hasNext()) {
            String entryName = iterator.next();
            Node node = this.bridgeConfig.getEntries().get(entryName);
            // Leaf nodes get no bridge of their own, though buildChain can still include them as
            // later links of another entry's chain.
            if (!node.isLeaf()) {
                ChainLink chain = buildChain(node);
                addEntry(new EventBridge(this, this.reporter, this.connector, chain, this.bridgeConfig.getSubConfig()));
            }
        }
    }

    /**
     * Builds the chain recursively by linking node to the chain of the entry named by
     * node.getKey(), and ends when that lookup yields null. For example, if A's key names B, B's
     * key names C and C's key names nothing, the result is A→B→C. Keys must not loop back to an
     * earlier entry, or the recursion never ends.
     */
    private ChainLink buildChain(Node node) {
        int i = (stepState + 99) % 128;
        stepCounter = i;
        i %= 2;
        if (!(node == null)) {
            return new ChainLink(node, buildChain(this.bridgeConfig.getEntries().get(node.getKey())));
        }
        int i2 = (stepCounter + 57) % 128;
        stepState = i2;
        if (i2 % 2 != 0) {
            return null;
        }
        int i3 = 98 / 0;
        return null;
    }

    @Override
    public final String getDeviceId() {
        int i = (stepState + 31) % 128;
        stepCounter = i;
        String name;
        if (i % 2 == 0) {
            name = this.bridgeConfig.getName();
        } else {
            name = this.bridgeConfig.getName();
            ((ReportDispatcher) null).superHashCode();
        }
        int i3 = (stepCounter + 97) % 128;
        stepState = i3;
        int i4 = i3 % 2;
        return name;
    }

    @Override
    public final String getSdkVersion() {
        int i = (stepCounter + 27) % 128;
        stepState = i;
        i %= 2;
        String type = this.bridgeConfig.getType();
        int i2 = (stepCounter + 29) % 128;
        stepState = i2;
        int i3 = i2 % 2;
        return type;
    }

    @Override
    public final String getPackageName() {
        int i = (stepState + 93) % 128;
        stepCounter = i;
        String version;
        if (i % 2 == 0) {
            version = this.bridgeConfig.getVersion();
        } else {
            version = this.bridgeConfig.getVersion();
            ((ReportDispatcher) null).superHashCode();
        }
        return version;
    }

    @Override
    public final String getAdvertisingId() {
        int i = (stepState + 115) % 128;
        stepCounter = i;
        int i2 = i % 2;
        String advertisingId = this.connector.resolveAdvertisingId();
        int i3 = (stepCounter + 13) % 128;
        stepState = i3;
        int i4 = i3 % 2;
        return advertisingId;
    }

    @Override
    public final String getName() {
        int i = (stepState + 119) % 128;
        stepCounter = i;
        i %= 2;
        String name = this.connector.resolveName();
        int i2 = (stepCounter + 39) % 128;
        stepState = i2;
        int i3 = i2 % 2;
        return name;
    }

    @Override
    public final String getFallbackId() {
        String advertisingId = getAdvertisingId();
        if (!TextUtils.isEmpty(advertisingId)) {
            int i = (stepCounter + 27) % 128;
            stepState = i;
            if (i % 2 != 0
                    ? !decode((android.os.Process.myTid() >> 22) + 7, ViewConfiguration.getMaximumDrawingCacheSize() >> 24,
                    (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern().equals(advertisingId)
                    : !decode(112 >>> (android.os.Process.myTid() >> 88),
                    ViewConfiguration.getMaximumDrawingCacheSize() - 93,
                    (char) (ViewConfiguration.getMaximumFlingVelocity() >>> 80)).intern().equals(advertisingId)) {
                int i1 = (stepState + 103) % 128;
                stepCounter = i1;
                int i2 = i1 % 2;
                int length = View.getDefaultSize(0, 0) + 8;
                int offset = ImageFormat.getBitsPerPixel(0) + 8;
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                // The decode arguments are computed from platform calls at run time, and the
                // result is compared as an interned string.
                if (!decode(length, offset, (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1)).intern()
                        .equals(advertisingId)) {
                    return this.bridgeConfig.findValue(getAdvertisingId());
                }
            }
        }
        return null;
    }

    @Override
    public final String getAppName() {
        int i = (stepState + 107) % 128;
        stepCounter = i;
        String category;
        if (i % 2 != 0) {
            category = this.bridgeConfig.getCategory();
            int i2 = 1 / 0;
        } else {
            category = this.bridgeConfig.getCategory();
        }
        int i3 = (stepState + 107) % 128;
        stepCounter = i3;
        int i4 = i3 % 2;
        return category;
    }

    @Override
    public final String getUserAgent() {
        int i = (stepCounter + 37) % 128;
        stepState = i;
        String label;
        if (i % 2 == 0) {
            label = this.bridgeConfig.getLabel();
            int i2 = 28 / 0;
        } else {
            label = this.bridgeConfig.getLabel();
        }
        return label;
    }

    @Override
    public final void dispatchEvent(String name, List<Object> args) {
        Iterator<Entry> it;
        int i = (stepState + 65) % 128;
        stepCounter = i;
        if (i % 2 == 0) {
            it = getEntries().iterator();
        } else {
            it = getEntries().iterator();
            int length = ((Object[]) null).length;
        }
        while (it.hasNext()) {
            int i2 = (stepCounter + 9) % 128;
            stepState = i2;
            int i3 = i2 % 2;
            it.next().dispatch(name, args);
            i2 = (stepCounter + 93) % 128;
            stepState = i2;
            int i4 = i2 % 2;
        }
    }

    // Builds a string from cipherChars, XOR-ing each char with the index-scaled key and the mask.
    private static String decode(int i, int i2, char c) {
        String str;
        synchronized (CipherState.lock) {
            // Reads i characters starting at cipherChars[i2], so i2 + i must not exceed the table
            // length. Holding CipherState.lock matters because the loop index is a shared static
            // field, and concurrent calls would otherwise overwrite it mid-loop.
            char[] cArr = new char[i];
            CipherState.index = 0;
            while (CipherState.index < i) {
                cArr[CipherState.index] = (char) (int) (cipherChars[CipherState.index + i2] ^ CipherState.index * cipherKey ^ c);
                CipherState.index++;
            }
            str = new String(cArr);
        }
        return str;
    }

    private int superHashCode() {
        // Gives the hash code from BaseAdProvider's implementation, bypassing any override in this
        // class.
        return super.hashCode();
    }
}
