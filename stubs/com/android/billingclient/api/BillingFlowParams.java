// Stand-in for Play Billing's BillingFlowParams (the billing service is not rebuilt): the internals only name the
// type, so it has no members.
package com.android.billingclient.api;

public final class BillingFlowParams {
}
