// Stand-in for Smaato's AdResponse (a parsed ad; the ad network's SDK can't be had): holds the
// values it is made with.
package com.smaato.sdk.core.mvvm.model;

import java.util.List;

public class AdResponse {
    private final String imageUrl;
    private final String richMediaContent;
    private final Object vastObject;
    private final String clickUrl;
    private final List<String> clickTrackingUrls;
    private final List<String> impressionTrackingUrls;

    public AdResponse(String imageUrl, String richMediaContent, Object vastObject, String clickUrl,
            List<String> clickTrackingUrls, List<String> impressionTrackingUrls) {
        this.imageUrl = imageUrl;
        this.richMediaContent = richMediaContent;
        this.vastObject = vastObject;
        this.clickUrl = clickUrl;
        this.clickTrackingUrls = clickTrackingUrls;
        this.impressionTrackingUrls = impressionTrackingUrls;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getRichMediaContent() {
        return richMediaContent;
    }

    public Object getVastObject() {
        return vastObject;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public List<String> getClickTrackingUrls() {
        return clickTrackingUrls;
    }

    public List<String> getImpressionTrackingUrls() {
        return impressionTrackingUrls;
    }
}
