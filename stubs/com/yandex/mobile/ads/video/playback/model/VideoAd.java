// Stand-in for Yandex Mobile Ads' VideoAd (the ad network's SDK can't be had): a video ad's info and media file.
package com.yandex.mobile.ads.video.playback.model;

public class VideoAd {
    private final String info;
    private final MediaFile mediaFile;

    public VideoAd(String info, MediaFile mediaFile) {
        this.info = info;
        this.mediaFile = mediaFile;
    }

    public String getInfo() {
        return info;
    }

    public MediaFile getMediaFile() {
        return mediaFile;
    }
}
