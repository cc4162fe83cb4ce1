// Stand-in for Play Billing's retry step type (play_billing.zzr; the billing service is not
// rebuilt): one step of a retried call, given the listener that gets the outcome.
package com.google.android.gms.internal.play_billing;

public interface zzr {
    Object zza(zzp listener);
}
