// Stand-in for Google Mobile Ads' NativeContentAdView (an older content native ad view with its
// asset views; the ad network's SDK can't be had): holds the values it is made with.
package com.google.android.gms.ads.formats;

import android.view.View;

public class NativeContentAdView {
    private final View headlineView;
    private final View bodyView;
    private final View callToActionView;
    private final View advertiserView;
    private final View imageView;
    private final View logoView;
    private final View mediaView;

    public NativeContentAdView(View headlineView, View bodyView, View callToActionView,
            View advertiserView, View imageView, View logoView, View mediaView) {
        this.headlineView = headlineView;
        this.bodyView = bodyView;
        this.callToActionView = callToActionView;
        this.advertiserView = advertiserView;
        this.imageView = imageView;
        this.logoView = logoView;
        this.mediaView = mediaView;
    }

    public View getHeadlineView() {
        return headlineView;
    }

    public View getBodyView() {
        return bodyView;
    }

    public View getCallToActionView() {
        return callToActionView;
    }

    public View getAdvertiserView() {
        return advertiserView;
    }

    public View getImageView() {
        return imageView;
    }

    public View getLogoView() {
        return logoView;
    }

    public View getMediaView() {
        return mediaView;
    }
}
