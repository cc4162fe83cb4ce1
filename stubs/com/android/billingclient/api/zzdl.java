// Stand-in for Play Billing's logger (zzdl; the billing service is not rebuilt): the internals only
// hand it on to the service callbacks, so it has no members.
package com.android.billingclient.api;

public final class zzdl {
}
