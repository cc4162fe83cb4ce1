// Stand-in for Play Billing's LaunchExternalLinkParams (the billing service is not rebuilt): the
// link to launch, how and as what, and its billing program.
package com.android.billingclient.api;

import android.net.Uri;

public final class LaunchExternalLinkParams {
    private final Uri linkUri;
    private final int launchMode;
    private final int linkType;
    private final int billingProgram;

    public LaunchExternalLinkParams(Uri linkUri, int launchMode, int linkType, int billingProgram) {
        this.linkUri = linkUri;
        this.launchMode = launchMode;
        this.linkType = linkType;
        this.billingProgram = billingProgram;
    }

    public Uri getLinkUri() {
        return linkUri;
    }

    public int getLaunchMode() {
        return launchMode;
    }

    public int getLinkType() {
        return linkType;
    }

    public int getBillingProgram() {
        return billingProgram;
    }
}
