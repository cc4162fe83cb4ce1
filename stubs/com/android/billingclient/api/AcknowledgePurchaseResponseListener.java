// Stand-in for Play Billing's AcknowledgePurchaseResponseListener (the billing service is not
// rebuilt): gets the result of acknowledging a purchase.
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult result);
}
