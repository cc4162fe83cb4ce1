// Stand-in for Pangle's TTAdConfig (the ad network's SDK can't be had): the app's id and extra data given to the SDK.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
    private final String appId;
    private final String data;

    public TTAdConfig(String appId, String data) {
        this.appId = appId;
        this.data = data;
    }

    public String getAppId() {
        return appId;
    }

    public String getData() {
        return data;
    }
}
