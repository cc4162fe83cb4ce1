// Stand-in for Play Billing's BillingConfigResponseListener (the billing service is not rebuilt):
// gets the result of a billing-config request and the config, null on failure.
package com.android.billingclient.api;

public interface BillingConfigResponseListener {
    void onBillingConfigResponse(BillingResult result, BillingConfig config);
}
