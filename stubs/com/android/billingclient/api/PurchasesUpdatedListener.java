// Stand-in for Play Billing's PurchasesUpdatedListener (the billing service is not rebuilt): told
// the result of a purchase flow and the purchases it made.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult result, List<Purchase> purchases);
}
