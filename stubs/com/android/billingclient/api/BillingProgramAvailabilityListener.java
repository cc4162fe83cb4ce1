// Stand-in for Play Billing's BillingProgramAvailabilityListener (the billing service is not rebuilt): the internals only hand it
// on, so it has no members.
package com.android.billingclient.api;

public interface BillingProgramAvailabilityListener {
}
