package com.ironsource.adqualitysdk.sdk.internal;

// An ad network adapter known to the registry: its id, whether it is loading, and who hears of it.
class Adapter {
    private final String id;
    private boolean loading;
    private LoadListener loadListener;
    private ErrorListener errorListener;
    private ReportDispatcher reporter;

    Adapter(String id) {
        this.id = id;
    }

    boolean isLoading() {
        return loading;
    }

    String getId() {
        return id;
    }

    void setLoadListener(LoadListener listener) {
        this.loadListener = listener;
    }

    void setErrorListener(ErrorListener listener) {
        this.errorListener = listener;
    }

    void setReporter(ReportDispatcher reporter) {
        this.reporter = reporter;
    }

    interface LoadListener {
    }

    interface ErrorListener {
    }

    interface AdapterListener {
    }
}
