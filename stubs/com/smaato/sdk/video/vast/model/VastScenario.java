// Stand-in for Smaato's VastScenario (a VAST ad; the ad network's SDK can't be had): holds the
// values it is made with.
package com.smaato.sdk.video.vast.model;

public class VastScenario {
    public final VastMediaFileScenario vastMediaFileScenario;
    public final VastCompanionScenario vastCompanionScenario;

    public VastScenario(VastMediaFileScenario vastMediaFileScenario, VastCompanionScenario vastCompanionScenario) {
        this.vastMediaFileScenario = vastMediaFileScenario;
        this.vastCompanionScenario = vastCompanionScenario;
    }
}
