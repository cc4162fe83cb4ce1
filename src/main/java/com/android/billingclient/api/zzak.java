/*
 * Timeout task for purchase acknowledgement: when run, it logs zzdc.zzk with EXECUTE_ASYNC_TIMEOUT
 * through zzbs, passing the same 3 as the early exits in zzaj, and then hands that result to the
 * listener directly.
 */
package com.android.billingclient.api;

import com.google.android.gms.internal.play_billing.zzjd;

public final class zzak implements Runnable {
    public final BillingClientImpl zza;
    public final AcknowledgePurchaseResponseListener zzb;

    public zzak(BillingClientImpl client, AcknowledgePurchaseResponseListener l) {
        zza = client;
        zzb = l;
    }

    @Override
    public final void run() {
        BillingClientImpl billingClient = this.zza;
        AcknowledgePurchaseResponseListener listener = this.zzb;
        BillingResult result = zzdc.zzk;
        zzjd code = zzjd.EXECUTE_ASYNC_TIMEOUT;
        billingClient.zzbs(3, result, code);
        listener.onAcknowledgePurchaseResponse(result);
    }
}
