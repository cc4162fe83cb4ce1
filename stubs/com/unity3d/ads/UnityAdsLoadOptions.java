// Stand-in for Unity Ads' load options (the ad network's SDK can't be had): the options of one ad load, as JSON.
package com.unity3d.ads;

import org.json.JSONObject;

public class UnityAdsLoadOptions {
    private final JSONObject data = new JSONObject();

    public JSONObject getData() {
        return data;
    }
}
