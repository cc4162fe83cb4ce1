// Stand-in for Unity LevelPlay's impression data (the mediation SDK can't be had): all that is known about one shown ad.
package com.unity3d.mediation.impression;

import org.json.JSONObject;

public class LevelPlayImpressionData {
    private final JSONObject allData;

    public LevelPlayImpressionData(JSONObject allData) {
        this.allData = allData;
    }

    public JSONObject getAllData() {
        return allData;
    }
}
