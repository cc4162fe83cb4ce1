// Stand-in for DT Exchange (FairBid)'s ImpressionData (the ad network's SDK can't be had): what is known about one shown ad.
package com.fyber.fairbid.ads;

public class ImpressionData {
    private final String advertiserDomain;
    private final String campaignId;
    private final String demandSource;
    private final String creativeId;
    private final PlacementType placementType;
    private final double netPayout;
    private final String renderingSdk;
    private final String renderingSdkVersion;
    private final int variantId;

    public ImpressionData(String advertiserDomain, String campaignId, String demandSource, String creativeId,
                          PlacementType placementType, double netPayout, String renderingSdk,
                          String renderingSdkVersion, int variantId) {
        this.advertiserDomain = advertiserDomain;
        this.campaignId = campaignId;
        this.demandSource = demandSource;
        this.creativeId = creativeId;
        this.placementType = placementType;
        this.netPayout = netPayout;
        this.renderingSdk = renderingSdk;
        this.renderingSdkVersion = renderingSdkVersion;
        this.variantId = variantId;
    }

    public String getAdvertiserDomain() {
        return advertiserDomain;
    }

    public String getCampaignId() {
        return campaignId;
    }

    public String getDemandSource() {
        return demandSource;
    }

    public String getCreativeId() {
        return creativeId;
    }

    public PlacementType getPlacementType() {
        return placementType;
    }

    public double getNetPayout() {
        return netPayout;
    }

    public String getRenderingSdk() {
        return renderingSdk;
    }

    public String getRenderingSdkVersion() {
        return renderingSdkVersion;
    }

    public int getVariantId() {
        return variantId;
    }
}
