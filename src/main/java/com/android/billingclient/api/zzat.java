/*
 * Fails a launch-external-link request by calling zzaZ with the stored listener, result zzdc.zzk,
 * reason EXECUTE_ASYNC_TIMEOUT and no exception.
 */
package com.android.billingclient.api;

import com.google.android.gms.internal.play_billing.zzjd;

public final class zzat implements Runnable {
    public final BillingClientImpl zza;
    public final LaunchExternalLinkResponseListener zzb;

    public zzat(
            BillingClientImpl billingClient, LaunchExternalLinkResponseListener listener) {
        this.zza = billingClient;
        this.zzb = listener;
    }

    @Override
    public final void run() {
        this.zza.zzaZ(this.zzb, zzdc.zzk, zzjd.EXECUTE_ASYNC_TIMEOUT, null);
    }
}
