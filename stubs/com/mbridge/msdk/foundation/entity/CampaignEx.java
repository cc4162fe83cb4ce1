// Stand-in for Mintegral's CampaignEx (a served campaign; the ad network's SDK can't be had): holds
// the values it is made with.
package com.mbridge.msdk.foundation.entity;

public class CampaignEx {
    private final String id;
    private final String campaignUnitId;
    private final String placementId;
    private final String creativeId;
    private final int adType;
    private final int linkType;
    private final String packageName;
    private final String pkgSource;
    private final String clickURL;
    private final String iconUrl;
    private final String imageUrl;
    private final String videoUrlEncode;
    private final String nativeVideoTrackingString;
    private final String adHtml;
    private final String adZip;
    private final String htmlUrl;
    private final String bannerHtml;
    private final String bannerUrl;

    public CampaignEx(String id, String campaignUnitId, String placementId, String creativeId, int adType,
            int linkType, String packageName, String pkgSource, String clickURL, String iconUrl,
            String imageUrl, String videoUrlEncode, String nativeVideoTrackingString, String adHtml,
            String adZip, String htmlUrl, String bannerHtml, String bannerUrl) {
        this.id = id;
        this.campaignUnitId = campaignUnitId;
        this.placementId = placementId;
        this.creativeId = creativeId;
        this.adType = adType;
        this.linkType = linkType;
        this.packageName = packageName;
        this.pkgSource = pkgSource;
        this.clickURL = clickURL;
        this.iconUrl = iconUrl;
        this.imageUrl = imageUrl;
        this.videoUrlEncode = videoUrlEncode;
        this.nativeVideoTrackingString = nativeVideoTrackingString;
        this.adHtml = adHtml;
        this.adZip = adZip;
        this.htmlUrl = htmlUrl;
        this.bannerHtml = bannerHtml;
        this.bannerUrl = bannerUrl;
    }

    public String getId() {
        return id;
    }

    public String getCampaignUnitId() {
        return campaignUnitId;
    }

    public String getPlacementId() {
        return placementId;
    }

    public String getCreativeId() {
        return creativeId;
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

    public String getPkgSource() {
        return pkgSource;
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

    public String getVideoUrlEncode() {
        return videoUrlEncode;
    }

    public String getNativeVideoTrackingString() {
        return nativeVideoTrackingString;
    }

    public String getAdHtml() {
        return adHtml;
    }

    public String getAdZip() {
        return adZip;
    }

    public String getHtmlUrl() {
        return htmlUrl;
    }

    public String getBannerHtml() {
        return bannerHtml;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }
}
