// Stand-in for Play Billing's BillingClientStateListener (the billing service is not rebuilt): told
// when the client's setup finishes and when its service goes away.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult result);

    void onBillingServiceDisconnected();
}
