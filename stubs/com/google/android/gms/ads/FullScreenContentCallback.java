// Stand-in for Google Mobile Ads' FullScreenContentCallback (a full-screen ad's callbacks; the ad
// network's SDK can't be had): each callback does nothing until a subclass overrides it.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdClicked() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdImpression() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
