// Stand-in for AppLovin's ad (the ad network's SDK can't be had): its id, zone, type, size and whether it is a video.
package com.applovin.sdk;

public class AppLovinAd {
    private final long adIdNumber;
    private final String zoneId;
    private final AppLovinAdType type;
    private final AppLovinAdSize size;
    private final boolean videoAd;

    public AppLovinAd(long adIdNumber, String zoneId, AppLovinAdType type, AppLovinAdSize size, boolean videoAd) {
        this.adIdNumber = adIdNumber;
        this.zoneId = zoneId;
        this.type = type;
        this.size = size;
        this.videoAd = videoAd;
    }

    public long getAdIdNumber() {
        return adIdNumber;
    }

    public String getZoneId() {
        return zoneId;
    }

    public AppLovinAdType getType() {
        return type;
    }

    public AppLovinAdSize getSize() {
        return size;
    }

    public boolean isVideoAd() {
        return videoAd;
    }
}
