package com.ironsource.adqualitysdk.sdk.bridge;

// What HttpHelper got back: the body, the status code and message, and how long the request took.
public final class HttpResult {
    public final String body;
    public final int code;
    public final long elapsedMs;
    public final String message;

    public HttpResult(String body, int code, long elapsedMs, String message) {
        this.body = body;
        this.code = code;
        this.elapsedMs = elapsedMs;
        this.message = message;
    }
}
