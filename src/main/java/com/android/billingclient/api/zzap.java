/*
 * Fails a billing-program reporting details request by passing the stored listener to zzaU with
 * result zzdc.zzk, reason EXECUTE_ASYNC_TIMEOUT and no exception.
 */
package com.android.billingclient.api;

import com.google.android.gms.internal.play_billing.zzjd;

public final class zzap implements Runnable {
    public final BillingClientImpl zza;
    public final BillingProgramReportingDetailsListener zzb;

    public zzap(
            BillingClientImpl billingClient, BillingProgramReportingDetailsListener listener) {
        this.zza = billingClient;
        this.zzb = listener;
    }

    @Override
    public final void run() {
        this.zza.zzaU(this.zzb, zzdc.zzk, zzjd.EXECUTE_ASYNC_TIMEOUT, null);
    }
}
