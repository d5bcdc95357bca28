package com.ironsource.adqualitysdk.sdk.internal;

// A config request: its URL and the retries it has left.
class Request {
    final String url;
    int retries;

    Request(String url, int retries) {
        this.url = url;
        this.retries = retries;
    }

    void prepareRetry() {
        retries--;
    }
}
