// Stand-in for Google Mobile Ads' NativeAppInstallAdView (an older app-install native ad view with
// its asset views; the ad network's SDK can't be had): holds the values it is made with.
package com.google.android.gms.ads.formats;

import android.view.View;

/**
 * Takes its asset views once, in the constructor, and is not itself a view, unlike the Google
 * Mobile Ads class, which is a FrameLayout whose asset views are set one by one through setters.
 */
public class NativeAppInstallAdView {
    private final View headlineView;
    private final View bodyView;
    private final View callToActionView;
    private final View iconView;
    private final View imageView;
    private final View mediaView;
    private final View priceView;
    private final View starRatingView;
    private final View storeView;

    public NativeAppInstallAdView(View headlineView, View bodyView, View callToActionView, View iconView,
            View imageView, View mediaView, View priceView, View starRatingView, View storeView) {
        this.headlineView = headlineView;
        this.bodyView = bodyView;
        this.callToActionView = callToActionView;
        this.iconView = iconView;
        this.imageView = imageView;
        this.mediaView = mediaView;
        this.priceView = priceView;
        this.starRatingView = starRatingView;
        this.storeView = storeView;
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

    public View getIconView() {
        return iconView;
    }

    public View getImageView() {
        return imageView;
    }

    public View getMediaView() {
        return mediaView;
    }

    public View getPriceView() {
        return priceView;
    }

    public View getStarRatingView() {
        return starRatingView;
    }

    public View getStoreView() {
        return storeView;
    }
}
