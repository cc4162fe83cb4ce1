// Stand-in for Liftoff Vungle's ad payload (the ad network's SDK can't be had): the ad unit it carries, its campaign and template settings, and its cacheable files.
package com.vungle.ads.internal.model;

import java.util.Map;

public class AdPayload {
    private final AdUnit adUnit;

    public AdPayload(AdUnit adUnit) {
        this.adUnit = adUnit;
    }

    public AdUnit adUnit() {
        return adUnit;
    }

    /** An ad's campaign and template settings. */
    public static class AdUnit {
        private final String campaign;
        private final Map<String, Object> templateSettings;

        public AdUnit(String campaign, Map<String, Object> templateSettings) {
            this.campaign = campaign;
            this.templateSettings = templateSettings;
        }

        public String getCampaign() {
            return campaign;
        }

        public Map<String, Object> getTemplateSettings() {
            return templateSettings;
        }
    }

    /** A file of the ad that is cached before it shows. */
    public static class CacheableReplacement {
        private final String url;

        public CacheableReplacement(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }
}
