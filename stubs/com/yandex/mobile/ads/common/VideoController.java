// Stand-in for Yandex Mobile Ads' VideoController (the ad network's SDK can't be had): keeps the app's video event listener.
package com.yandex.mobile.ads.common;

public class VideoController {
    private VideoEventListener videoEventListener;

    public void setVideoEventListener(VideoEventListener videoEventListener) {
        this.videoEventListener = videoEventListener;
    }
}
