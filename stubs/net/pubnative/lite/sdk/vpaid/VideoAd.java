// Stand-in for Verve's HyBid VideoAd (a video ad; the ad network's SDK can't be had): holds whether
// it is rewarded and keeps the app's listener.
package net.pubnative.lite.sdk.vpaid;

public class VideoAd {
    private final boolean rewarded;
    private VideoAdListener adListener;

    public VideoAd(boolean rewarded) {
        this.rewarded = rewarded;
    }

    public boolean isRewarded() {
        return rewarded;
    }

    public void setAdListener(VideoAdListener adListener) {
        this.adListener = adListener;
    }
}
