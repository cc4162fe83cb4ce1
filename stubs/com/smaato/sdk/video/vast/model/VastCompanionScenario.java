// Stand-in for Smaato's VastCompanionScenario (a companion ad; the ad network's SDK can't be had):
// holds the values it is made with.
package com.smaato.sdk.video.vast.model;

public class VastCompanionScenario {
    public final VastScenarioResourceData resourceData;
    public final String companionClickThrough;

    public VastCompanionScenario(VastScenarioResourceData resourceData, String companionClickThrough) {
        this.resourceData = resourceData;
        this.companionClickThrough = companionClickThrough;
    }
}
