/*
 * Runnable that, for the held zzbw, passes 0 to the client's zzbg, and then hands zze, the fixed
 * zzdc.zzk result and EXECUTE_ASYNC_TIMEOUT to zzbf.
 */
package com.android.billingclient.api;

import com.google.android.gms.internal.play_billing.zzjd;

public final class zzbv implements Runnable {
    public final zzbw zza;

    public zzbv(zzbw zza) {
        this.zza = zza;
    }

    @Override
    public final void run() {
        zzbw owner = this.zza;
        BillingClientImpl billingClient = owner.zza;
        billingClient.zzbg(0);
        BillingResult response = zzdc.zzk;
        billingClient.zzbf(owner.zze, response, zzjd.EXECUTE_ASYNC_TIMEOUT);
        // The owner's zzg receives the same zzdc.zzk result.
        owner.zzg(response);
    }
}
