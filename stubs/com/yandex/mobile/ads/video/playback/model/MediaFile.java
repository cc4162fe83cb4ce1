// Stand-in for Yandex Mobile Ads' video MediaFile (the ad network's SDK can't be had): where a video ad's media is.
package com.yandex.mobile.ads.video.playback.model;

public class MediaFile {
    private final String url;

    public MediaFile(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
