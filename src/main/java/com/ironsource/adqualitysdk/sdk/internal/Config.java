package com.ironsource.adqualitysdk.sdk.internal;

// The settings that the loaded config gives a provider: whether it is on, and where it fetches from.
class Config {
    private final boolean enabled;

    Config(boolean enabled) {
        this.enabled = enabled;
    }

    String fetch(String host, String payload, ResultCallback callback) {
        if (!enabled || host == null || host.isEmpty()) {
            return null;
        }
        AdLoader.getInstance().load(new Request(host + payload, 1), callback);
        return null;
    }

    boolean isEnabled() {
        return enabled;
    }
}
