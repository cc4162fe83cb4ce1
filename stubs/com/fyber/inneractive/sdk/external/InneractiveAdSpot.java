// Stand-in for DT Exchange (Fyber Marketplace)'s ad spot (the ad network's SDK can't be had): the request it serves, the ad it got and the unit controller that shows it.
package com.fyber.inneractive.sdk.external;

public class InneractiveAdSpot {
    private final InneractiveAdRequest currentProcessedRequest;
    private final AdContent adContent;
    InneractiveUnitController selectedUnitController;

    public InneractiveAdSpot(InneractiveAdRequest currentProcessedRequest, AdContent adContent) {
        this.currentProcessedRequest = currentProcessedRequest;
        this.adContent = adContent;
    }

    public AdContent getAdContent() {
        return adContent;
    }

    public InneractiveAdRequest getCurrentProcessedRequest() {
        return currentProcessedRequest;
    }

    public InneractiveUnitController getSelectedUnitController() {
        return selectedUnitController;
    }

    /** The ad that a spot got. */
    public static class AdContent {
        private final String clickThroughUrl;
        private final boolean fullscreenAd;
        private final boolean videoAd;

        public AdContent(String clickThroughUrl, boolean fullscreenAd, boolean videoAd) {
            this.clickThroughUrl = clickThroughUrl;
            this.fullscreenAd = fullscreenAd;
            this.videoAd = videoAd;
        }

        public String getClickThroughUrl() {
            return clickThroughUrl;
        }

        public boolean isFullscreenAd() {
            return fullscreenAd;
        }

        public boolean isVideoAd() {
            return videoAd;
        }
    }
}
