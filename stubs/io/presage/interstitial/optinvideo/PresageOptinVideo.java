// Stand-in for Ogury Presage's opt-in video ad (the ad network's SDK can't be had): keeps the app's callback.
package io.presage.interstitial.optinvideo;

public class PresageOptinVideo {
    private PresageOptinVideoCallback optinVideoCallback;

    public void setOptinVideoCallback(PresageOptinVideoCallback optinVideoCallback) {
        this.optinVideoCallback = optinVideoCallback;
    }
}
