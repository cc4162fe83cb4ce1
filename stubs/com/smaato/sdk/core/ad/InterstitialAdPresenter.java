// Stand-in for Smaato's InterstitialAdPresenter (an interstitial's presenter and its listener type;
// the ad network's SDK can't be had): the code only casts to its listener, so it is empty.
package com.smaato.sdk.core.ad;

public interface InterstitialAdPresenter {
    interface Listener {
    }
}
