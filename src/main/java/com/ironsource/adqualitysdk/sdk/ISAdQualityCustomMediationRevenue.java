/*
 * Holds the values of one revenue report for sendCustomMediationRevenue. Each field stays null, or
 * 0.0 for the revenue, until its setter is called.
 */
package com.ironsource.adqualitysdk.sdk;

import org.json.JSONObject;

/** One ad revenue that the app's own mediation reports (sendCustomMediationRevenue). */
public final class ISAdQualityCustomMediationRevenue {

    private ISAdQualityMediationNetwork mediationNetwork;
    private ISAdQualityAdType adType;
    private double revenue;
    private String placement;
    private JSONObject customData;

    public ISAdQualityMediationNetwork getMediationNetwork() {
        return mediationNetwork;
    }

    public void setMediationNetwork(ISAdQualityMediationNetwork mediationNetwork) {
        this.mediationNetwork = mediationNetwork;
    }

    public ISAdQualityAdType getAdType() {
        return adType;
    }

    public void setAdType(ISAdQualityAdType adType) {
        this.adType = adType;
    }

    public double getRevenue() {
        return revenue;
    }

    public void setRevenue(double revenue) {
        this.revenue = revenue;
    }

    public String getPlacement() {
        return placement;
    }

    public void setPlacement(String placement) {
        this.placement = placement;
    }

    public JSONObject getCustomData() {
        return customData;
    }

    /**
     * The given object is stored, not copied, so later changes to it show in this report.
     */
    public void setCustomData(JSONObject customData) {
        this.customData = customData;
    }
}
