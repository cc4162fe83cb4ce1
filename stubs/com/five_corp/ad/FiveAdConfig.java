// Stand-in for FIVE's FiveAdConfig (the ad network's SDK can't be had): the app's id with the SDK.
package com.five_corp.ad;

public class FiveAdConfig {
    public final String appId;

    public FiveAdConfig(String appId) {
        this.appId = appId;
    }
}
