// Stand-in for Mintegral's CampaignEx (a served campaign, older package; the ad network's SDK can't
// be had): holds the values it is made with.
package com.mintegral.msdk.base.entity;

public class CampaignEx {
    private final String id;
    private final String advId;
    private final int adType;
    private final int linkType;
    private final String packageName;
    private final String clickURL;
    private final String iconUrl;
    private final String imageUrl;
    private final String nativeVideoTrackingString;

    public CampaignEx(String id, String advId, int adType, int linkType, String packageName,
            String clickURL, String iconUrl, String imageUrl, String nativeVideoTrackingString) {
        this.id = id;
        this.advId = advId;
        this.adType = adType;
        this.linkType = linkType;
        this.packageName = packageName;
        this.clickURL = clickURL;
        this.iconUrl = iconUrl;
        this.imageUrl = imageUrl;
        this.nativeVideoTrackingString = nativeVideoTrackingString;
    }

    public String getId() {
        return id;
    }

    public String getAdvId() {
        return advId;
    }

    public int getAdType() {
        return adType;
    }

    public int getLinkType() {
        return linkType;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getClickURL() {
        return clickURL;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getNativeVideoTrackingString() {
        return nativeVideoTrackingString;
    }
}
