// Stand-in for Google Mobile Ads' AdManagerAdView (an Ad Manager banner view; the ad network's SDK
// can't be had): holds the values it is made with. It keeps the app's ad listener.
package com.google.android.gms.ads.admanager;

import com.google.android.gms.ads.AdListener;

public class AdManagerAdView {
    private final String adUnitId;
    private AdListener adListener;

    public AdManagerAdView(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }
}
