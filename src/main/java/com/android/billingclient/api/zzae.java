/*
 * Timeout task for the external-offer availability check: when run, it reports the zzdc.zzk result
 * and the EXECUTE_ASYNC_TIMEOUT code to the stored listener through the client's zzaW, with no
 * exception attached.
 */
package com.android.billingclient.api;

import com.google.android.gms.internal.play_billing.zzjd;

public final class zzae implements Runnable {
    public final BillingClientImpl zza;
    public final ExternalOfferAvailabilityListener zzb;

    public zzae(BillingClientImpl client, ExternalOfferAvailabilityListener l) {
        zza = client;
        zzb = l;
    }

    @Override
    public final void run() {
        BillingClientImpl billingClient = this.zza;
        billingClient.zzaW(this.zzb, zzdc.zzk, zzjd.EXECUTE_ASYNC_TIMEOUT, null);
    }
}
