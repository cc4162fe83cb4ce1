// Stand-in for Smaato's InterstitialAdBase (a loaded interstitial; the ad network's SDK can't be
// had): holds the values it is made with.
package com.smaato.sdk.interstitial;

public class InterstitialAdBase {
    private final String adSpaceId;
    private final String creativeId;
    private final String sessionId;

    public InterstitialAdBase(String adSpaceId, String creativeId, String sessionId) {
        this.adSpaceId = adSpaceId;
        this.creativeId = creativeId;
        this.sessionId = sessionId;
    }

    public String getAdSpaceId() {
        return adSpaceId;
    }

    public String getCreativeId() {
        return creativeId;
    }

    public String getSessionId() {
        return sessionId;
    }
}
