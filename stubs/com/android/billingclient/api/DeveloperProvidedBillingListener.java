// Stand-in for Play Billing's DeveloperProvidedBillingListener (the billing service is not
// rebuilt): only held by the broadcast manager.
package com.android.billingclient.api;

public interface DeveloperProvidedBillingListener {
}
