// Stand-in for Unity Ads' banner view (the ad network's SDK can't be had): its placement and the app's listener.
package com.unity3d.services.banners;

public class BannerView {
    private final String placementId;
    private IListener listener;

    public BannerView(String placementId) {
        this.placementId = placementId;
    }

    public String getPlacementId() {
        return placementId;
    }

    public IListener getListener() {
        return listener;
    }

    public void setListener(IListener listener) {
        this.listener = listener;
    }

    public interface IListener {
    }
}
