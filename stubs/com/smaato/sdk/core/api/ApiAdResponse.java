// Stand-in for Smaato's ApiAdResponse (the ad server's answer; the ad network's SDK can't be had):
// holds the values it is made with.
package com.smaato.sdk.core.api;

public class ApiAdResponse {
    private final byte[] body;
    private final String creativeId;

    public ApiAdResponse(byte[] body, String creativeId) {
        this.body = body;
        this.creativeId = creativeId;
    }

    public byte[] getBody() {
        return body;
    }

    public String getCreativeId() {
        return creativeId;
    }
}
