// Stand-in for Google Mobile Ads' PublisherAdView (an older Ad Manager banner view; the ad
// network's SDK can't be had): holds the values it is made with. It keeps the app's ad listener.
package com.google.android.gms.ads.doubleclick;

import com.google.android.gms.ads.AdListener;

public class PublisherAdView {
    private final String adUnitId;
    private final Object adSize;
    private final Object videoController;
    private AdListener adListener;

    public PublisherAdView(String adUnitId, Object adSize, Object videoController) {
        this.adUnitId = adUnitId;
        this.adSize = adSize;
        this.videoController = videoController;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public Object getAdSize() {
        return adSize;
    }

    public Object getVideoController() {
        return videoController;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }
}
