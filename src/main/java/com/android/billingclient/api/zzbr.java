/*
 * Runnable that passes a captured BillingResult to the setup-finished callback of the listener
 * held at zza.zzb.zzH.
 */
package com.android.billingclient.api;

public final class zzbr implements Runnable {
    public final zzbs zza;
    public final BillingResult zzb;

    public zzbr(zzbs zza, BillingResult zzb) {
        this.zza = zza;
        this.zzb = zzb;
    }

    @Override
    public final void run() {
        zzbs connection = this.zza;
        BillingResult result = this.zzb;
        // Listener failures, including Errors, are logged under the BillingClient tag instead of
        // propagating to the thread running this task.
        try {
            connection.zzb.zzH.onBillingSetupFinished(result);
        } catch (Throwable e) {
            com.google.android.gms.internal.play_billing.zzc.zzp("BillingClient", "Exception calling onBillingSetupFinished.", e);
        }
    }
}
