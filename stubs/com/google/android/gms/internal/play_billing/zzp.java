// Stand-in for Play Billing's connection listener type (play_billing.zzp; the billing service is not
// rebuilt): the internals only hand it on, so it has no members.
package com.google.android.gms.internal.play_billing;

public interface zzp {
}
