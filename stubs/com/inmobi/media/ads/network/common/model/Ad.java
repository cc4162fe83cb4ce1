// Stand-in for InMobi's network ad model (the ad network's SDK can't be had): an ad's creative id, context, rewards and VAST markup.
package com.inmobi.media.ads.network.common.model;

import java.util.Map;

public class Ad {
    private final String creativeId;
    private final ContextData contextData;
    private final Map<String, String> rewards;
    private final String webVast;

    public Ad(String creativeId, ContextData contextData, Map<String, String> rewards, String webVast) {
        this.creativeId = creativeId;
        this.contextData = contextData;
        this.rewards = rewards;
        this.webVast = webVast;
    }

    public String getCreativeId() {
        return creativeId;
    }

    public ContextData getContextData() {
        return contextData;
    }

    public Map<String, String> getRewards() {
        return rewards;
    }

    public String getWebVast() {
        return webVast;
    }
}
