/*
 * Timeout task for the alternative-billing-only dialog: when run, it reports zzdc.zzk with the
 * EXECUTE_ASYNC_TIMEOUT code to the stored listener through the client's zzba, passing no
 * exception.
 */
package com.android.billingclient.api;

import com.google.android.gms.internal.play_billing.zzjd;

public final class zzai implements Runnable {
    public final BillingClientImpl zza;
    public final AlternativeBillingOnlyInformationDialogListener zzb;

    public zzai(BillingClientImpl client, AlternativeBillingOnlyInformationDialogListener l) {
        zza = client;
        zzb = l;
    }

    @Override
    public final void run() {
        BillingClientImpl billingClient = this.zza;
        billingClient.zzba(this.zzb, zzdc.zzk, zzjd.EXECUTE_ASYNC_TIMEOUT, null);
    }
}
