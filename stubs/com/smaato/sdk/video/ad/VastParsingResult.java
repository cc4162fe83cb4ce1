// Stand-in for Smaato's VastParsingResult (a parsed VAST document; the ad network's SDK can't be
// had): holds the values it is made with.
package com.smaato.sdk.video.ad;

import com.smaato.sdk.video.vast.model.VastScenario;

public class VastParsingResult {
    public final VastScenario vastScenario;

    public VastParsingResult(VastScenario vastScenario) {
        this.vastScenario = vastScenario;
    }
}
