/*
 * Delivers a BillingResult to the purchases-updated listener held in the client's zzf object,
 * always with a null purchase list. If zzf.zzb is null when run, nothing is delivered and only a
 * log message is written.
 */
package com.android.billingclient.api;

public final class zzan implements Runnable {
    public final BillingClientImpl zza;
    public final BillingResult zzb;

    public zzan(BillingClientImpl bc, BillingResult result) {
        this.zza = bc;
        this.zzb = result;
    }

    @Override
    public final void run() {
        BillingClientImpl bc = this.zza;
        BillingResult result = this.zzb;
        PurchasesUpdatedListener listener = (PurchasesUpdatedListener) bc.zzf.zzb;
        zzab broadcastManager = bc.zzf;
        if (listener != null) {
            ((PurchasesUpdatedListener) broadcastManager.zzb).onPurchasesUpdated(result, null);
        } else {
            com.google.android.gms.internal.play_billing.zzc.zzo("BillingClient", "No valid listener is set in BroadcastManager");
        }
    }
}
