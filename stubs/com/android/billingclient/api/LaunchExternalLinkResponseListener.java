// Stand-in for Play Billing's LaunchExternalLinkResponseListener (the billing service is not
// rebuilt): gets the result of launching an external link.
package com.android.billingclient.api;

public interface LaunchExternalLinkResponseListener {
    void onLaunchExternalLinkResponse(BillingResult result);
}
