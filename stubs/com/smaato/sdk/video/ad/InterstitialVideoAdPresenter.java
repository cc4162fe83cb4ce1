// Stand-in for Smaato's InterstitialVideoAdPresenter (a video interstitial's presenter; the ad
// network's SDK can't be had): keeps the app's listener.
package com.smaato.sdk.video.ad;

import com.smaato.sdk.core.ad.InterstitialAdPresenter;

public class InterstitialVideoAdPresenter {
    private InterstitialAdPresenter.Listener listener;

    public void setListener(InterstitialAdPresenter.Listener listener) {
        this.listener = listener;
    }
}
