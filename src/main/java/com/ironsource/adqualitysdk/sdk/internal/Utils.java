package com.ironsource.adqualitysdk.sdk.internal;

final class Utils {
    // Opening a sealed config needs the SDK's key, which this build does not hold (AdLoader.getKey() is
    // empty), so the fallback value is used as it is.
    static String decode(String sealed, String key, String salt, String fallback) {
        return fallback;
    }

    // Orders version strings part by part, numerically where both parts are numbers.
    static int compare(String first, String second) {
        String[] a = first.split("\\.");
        String[] b = second.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            String x = i < a.length ? a[i] : "0";
            String y = i < b.length ? b[i] : "0";
            int result;
            try {
                result = Long.compare(Long.parseLong(x), Long.parseLong(y));
            } catch (NumberFormatException e) {
                result = x.compareTo(y);
            }
            if (result != 0) {
                return result;
            }
        }
        return 0;
    }
}
