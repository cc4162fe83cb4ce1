// Stand-in for Chartboost's in-play ad (the ad network's SDK can't be had): the app and location it was asked for.
package com.chartboost.sdk.InPlay;

public class CBInPlay {
    private final String appName;
    private final String location;

    public CBInPlay(String appName, String location) {
        this.appName = appName;
        this.location = location;
    }

    public String getAppName() {
        return appName;
    }

    public String getLocation() {
        return location;
    }
}
