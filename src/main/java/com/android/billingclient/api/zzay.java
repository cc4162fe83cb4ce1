/*
 * Fails an alternative-billing-only availability check through zzaQ with the stored listener,
 * result zzdc.zzk, reason EXECUTE_ASYNC_TIMEOUT and no exception.
 */
package com.android.billingclient.api;

import com.google.android.gms.internal.play_billing.zzjd;

public final class zzay implements Runnable {
    public final BillingClientImpl zza;
    public final AlternativeBillingOnlyAvailabilityListener zzb;

    public zzay(
            BillingClientImpl billingClient, AlternativeBillingOnlyAvailabilityListener listener) {
        this.zza = billingClient;
        this.zzb = listener;
    }

    @Override
    public final void run() {
        this.zza.zzaQ(this.zzb, zzdc.zzk, zzjd.EXECUTE_ASYNC_TIMEOUT, null);
    }
}
