// Stand-in for Verve's HyBid AdParams (a video ad's parameters; the ad network's SDK can't be had):
// holds the values it is made with.
package net.pubnative.lite.sdk.vpaid.response;

public class AdParams {
    private final String id;
    private final String adParams;
    private final String videoRedirectUrl;

    public AdParams(String id, String adParams, String videoRedirectUrl) {
        this.id = id;
        this.adParams = adParams;
        this.videoRedirectUrl = videoRedirectUrl;
    }

    public String getId() {
        return id;
    }

    public String getAdParams() {
        return adParams;
    }

    public String getVideoRedirectUrl() {
        return videoRedirectUrl;
    }
}
