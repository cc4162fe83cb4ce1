/*
 * Follows the same request shape as zzaf but uses the service's three-argument zzf call, which
 * takes only the package name, sku and type, with no API version or extras bundle. The service
 * reference is captured under the client's zza lock, and every failure path returns an error
 * bundle from zzc.zzd instead of throwing an Exception.
 */
package com.android.billingclient.api;

import android.os.Bundle;
import android.os.DeadObjectException;

import com.google.android.gms.internal.play_billing.zzjd;

import java.util.concurrent.Callable;

public final class zzag implements Callable {
    public final BillingClientImpl zza;
    public final String zzb;
    public final String zzc_2;

    public zzag(BillingClientImpl bc, String sku, String type) {
        zza = bc;
        this.zzb = sku;
        zzc_2 = type;
    }

    @Override
    public final Object call() {
        Bundle bundle;
        BillingClientImpl billingClient = this.zza;
        String sku = this.zzb;
        String type = this.zzc_2;
        billingClient.getClass();
        try {
            com.google.android.gms.internal.play_billing.zzap service;
            // The lock covers just the read; if a concurrent reset has set zzi to null before this
            // point, the request takes the SERVICE_RESET_TO_NULL branch.
            synchronized (billingClient.zza) {
                service = billingClient.zzi;
            }
            if (service == null) {
                BillingResult result = zzdc.zzj;
                zzjd code = zzjd.SERVICE_RESET_TO_NULL;
                bundle = com.google.android.gms.internal.play_billing.zzc.zzd(result, code);
                return bundle;
            }
            String packageName = billingClient.zzg.getPackageName();
            // The package name is read from the client's zzg at call time and sent along with the
            // sku and type.
            Bundle bundle2 = ((com.google.android.gms.internal.play_billing.zzan) service).zzf(packageName, sku, type);
            return bundle2;
        } catch (DeadObjectException ex) {
            BillingResult result = zzdc.zzj;
            zzjd code = zzjd.LAUNCH_BILLING_FLOW_EXCEPTION;
            String details = zzcy.zza(ex);
            Bundle bundle2 = com.google.android.gms.internal.play_billing.zzc.zzd(result, code);
            if (details != null) {
                bundle2.putString("ADDITIONAL_LOG_DETAILS", details);
            }
            bundle = bundle2;
            return bundle;
        } catch (Exception ex2) {
            BillingResult result = zzdc.zzh;
            zzjd code = zzjd.LAUNCH_BILLING_FLOW_EXCEPTION;
            String details = zzcy.zza(ex2);
            bundle = com.google.android.gms.internal.play_billing.zzc.zzd(result, code);
            if (details != null) {
                bundle.putString("ADDITIONAL_LOG_DETAILS", details);
            }
        }
        return bundle;
    }
}
