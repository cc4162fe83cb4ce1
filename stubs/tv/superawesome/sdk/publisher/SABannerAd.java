// Stand-in for SuperAwesome's banner ad (the ad network's SDK can't be had): keeps the app's listener.
package tv.superawesome.sdk.publisher;

public class SABannerAd {
    private SAInterface listener;

    public void setListener(SAInterface listener) {
        this.listener = listener;
    }
}
