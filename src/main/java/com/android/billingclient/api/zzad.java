/*
 * Bridges the zzr callback interface to the billing client: zza wraps the client and the supplied
 * listener in a zzbs and hands it to zzbi together with the integer fixed at construction.
 */
package com.android.billingclient.api;

public final class zzad implements com.google.android.gms.internal.play_billing.zzr {
    public final BillingClientImpl zza;
    public final int zzb;

    public zzad(BillingClientImpl bc, int att) {
        this.zza = bc;
        this.zzb = att;
    }

    // Hands the connection callback to the billing client for a reconnection attempt.
    @Override
    public final Object zza(com.google.android.gms.internal.play_billing.zzp listener) {
        BillingClientImpl billingClient = this.zza;
        int i = this.zzb;
        zzbs holder = new zzbs(billingClient, listener);
        billingClient.zzbi(holder, i);
        // The returned label is the same on every call and carries nothing from zzbi's outcome.
        return "reconnectIfNeeded";
    }
}
