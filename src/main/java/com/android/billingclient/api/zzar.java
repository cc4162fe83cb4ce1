/*
 * Fails a get-billing-config request with reason EXECUTE_ASYNC_TIMEOUT. It records result zzdc.zzk
 * under code 13 via zzbs, then gives the listener that result and a null config, the same two
 * steps zzaq uses for the failures it reports itself.
 */
package com.android.billingclient.api;

import com.google.android.gms.internal.play_billing.zzjd;

public final class zzar implements Runnable {
    public final BillingClientImpl zza;
    public final BillingConfigResponseListener zzb;

    public zzar(
            BillingClientImpl billingClient, BillingConfigResponseListener listener) {
        this.zza = billingClient;
        this.zzb = listener;
    }

    @Override
    public final void run() {
        BillingResult result = zzdc.zzk;
        this.zza.zzbs(13, result, zzjd.EXECUTE_ASYNC_TIMEOUT);
        this.zzb.onBillingConfigResponse(result, null);
    }
}
