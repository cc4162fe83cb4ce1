// Stand-in for Play Billing's UserChoiceBillingListener (the billing service is not rebuilt): only
// held by the broadcast manager.
package com.android.billingclient.api;

public interface UserChoiceBillingListener {
}
