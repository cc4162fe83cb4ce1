// Stand-in for BidMachine's banner view (the ad network's SDK can't be had): keeps the app's listener.
package io.bidmachine.banner;

public class BannerView {
    private BannerListener listener;

    public void setListener(BannerListener listener) {
        this.listener = listener;
    }
}
