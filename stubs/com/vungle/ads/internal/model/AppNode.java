// Stand-in for Liftoff Vungle's AppNode (the ad network's SDK can't be had): the app an ad request is for.
package com.vungle.ads.internal.model;

public class AppNode {
    private final String appId;

    public AppNode(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }
}
