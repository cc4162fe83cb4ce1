/*
 * Runnable that tells the listener held at zza.zzb.zzH that the billing service disconnected.
 */
package com.android.billingclient.api;

public final class zzbq implements Runnable {
    public final zzbs zza;

    public zzbq(zzbs zza) {
        this.zza = zza;
    }

    @Override
    public final void run() {
        zzbs connection = this.zza;
        // Any Throwable from the listener code is caught and logged, so it never escapes run().
        try {
            connection.zzb.zzH.onBillingServiceDisconnected();
        } catch (Throwable e) {
            com.google.android.gms.internal.play_billing.zzc.zzp("BillingClient", "Exception calling onBillingServiceDisconnected.", e);
        }
    }
}
