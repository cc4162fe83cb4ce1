// Stand-in for ironSource mediation (LevelPlay)'s impression data (the mediation SDK can't be had): all that is known about one shown ad.
package com.ironsource.mediationsdk.impressionData;

import org.json.JSONObject;

public class ImpressionData {
    private final JSONObject allData;

    public ImpressionData(JSONObject allData) {
        this.allData = allData;
    }

    public JSONObject getAllData() {
        return allData;
    }
}
