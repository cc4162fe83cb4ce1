package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.ISAdQualityCustomMediationRevenue;
import com.ironsource.adqualitysdk.sdk.ISAdQualityMediationNetwork;
import com.ironsource.adqualitysdk.sdk.StringFog;

import org.json.JSONObject;

public final class MediationRevenueReporter {

    public static final String TAG = StringFog.decrypt("", "");
    public final AdQualityController messenger;
    public boolean reported;

    static {
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
    }

    public MediationRevenueReporter(AdQualityController messenger) {
        this.messenger = messenger;
        LifecycleCallbacks callback = new LifecycleCallbacks(this, 0);
        ActivityTracker tracker = ActivityTracker.getInstance();
        synchronized (tracker) {
            tracker.listeners.add(callback);
        }
    }

    public static JSONObject buildRevenueJson(MediationRevenueReporter reporter, ISAdQualityCustomMediationRevenue revenue) {
        RevenueData payload = new RevenueData();
        payload.customRevenue = true;
        payload.revenue = revenue.getRevenue();
        payload.mediationNetwork = getNetworkName(revenue.getMediationNetwork());
        payload.placement = revenue.getPlacement();
        payload.customData = revenue.getCustomData();
        return payload.buildJson();
    }

    public static String getNetworkName(ISAdQualityMediationNetwork network) {
        String name = StringFog.decrypt("", "");
        if (network == ISAdQualityMediationNetwork.ADMOB) {
            return name;
        }
        name = StringFog.decrypt("", "");
        if (network == ISAdQualityMediationNetwork.DT_FAIR_BID) {
            return name;
        }
        name = StringFog.decrypt("", "");
        if (network == ISAdQualityMediationNetwork.HELIUM) {
            return name;
        }
        name = StringFog.decrypt("", "");
        if (network == ISAdQualityMediationNetwork.LEVEL_PLAY) {
            return name;
        }
        name = StringFog.decrypt("", "");
        if (network == ISAdQualityMediationNetwork.MAX) {
            return name;
        }
        name = StringFog.decrypt("", "");
        if (network == ISAdQualityMediationNetwork.UNITY) {
            return name;
        }
        name = StringFog.decrypt("", "");
        if (network == ISAdQualityMediationNetwork.SELF_MEDIATED) {
            return name;
        }
        name = StringFog.decrypt("", "");
        return network == ISAdQualityMediationNetwork.OTHER ? name : "";
    }
}
