// Stand-in for HyprMX's preloaded VAST data (the ad network's SDK can't be had): the parameters it was loaded with.
package com.hyprmx.android.sdk.model;

import java.util.Map;

public class PreloadedVastData {
    private final Map<String, String> parameters;

    public PreloadedVastData(Map<String, String> parameters) {
        this.parameters = parameters;
    }

    public Map<String, String> getParameters() {
        return parameters;
    }
}
