package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

import org.json.JSONException;
import org.json.JSONObject;

// The revenue that the app reports for an ad its own mediation showed, as the event sends it.
public final class RevenueData {
    public boolean customRevenue;
    public double revenue;
    public String mediationNetwork;
    public String placement;
    public JSONObject customData;

    public final JSONObject buildJson() {
        JSONObject json = new JSONObject();
        try {
            json.put(StringFog.decrypt("", ""), customRevenue);
            json.put(StringFog.decrypt("", ""), revenue);
            json.putOpt(StringFog.decrypt("", ""), mediationNetwork);
            json.putOpt(StringFog.decrypt("", ""), placement);
            json.putOpt(StringFog.decrypt("", ""), customData);
        } catch (JSONException ignored) {
        }
        return json;
    }
}
