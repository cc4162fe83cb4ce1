/*
 * Fails an alternative-billing-only reporting details request through zzaT with the stored
 * listener, result zzdc.zzk, reason EXECUTE_ASYNC_TIMEOUT and no exception.
 */
package com.android.billingclient.api;

import com.google.android.gms.internal.play_billing.zzjd;

public final class zzav implements Runnable {
    public final BillingClientImpl zza;
    public final AlternativeBillingOnlyReportingDetailsListener zzb;

    public zzav(
            BillingClientImpl billingClient, AlternativeBillingOnlyReportingDetailsListener listener) {
        this.zza = billingClient;
        this.zzb = listener;
    }

    @Override
    public final void run() {
        this.zza.zzaT(this.zzb, zzdc.zzk, zzjd.EXECUTE_ASYNC_TIMEOUT, null);
    }
}
