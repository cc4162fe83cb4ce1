/*
 * Performs one remote call for the launch-billing-flow path and returns a response Bundle instead
 * of letting an Exception escape. call captures the client's service reference under the zza lock,
 * then passes the API version, package name, sku, type and extras to the service's zzg. A null
 * service, a DeadObjectException and any other Exception each become an error bundle from zzc.zzd,
 * built from a BillingResult and a zzjd code, so the caller reads success and failure the same
 * way.
 */
package com.android.billingclient.api;

import android.os.Bundle;
import android.os.DeadObjectException;

import com.google.android.gms.internal.play_billing.zzjd;

import java.util.concurrent.Callable;

public final class zzaf implements Callable {
    public final BillingClientImpl zza;
    public final int zzb;
    public final String zzc_2;
    public final String zzd;
    public final BillingFlowParams zze;
    public final Bundle zzf;

    public zzaf(BillingClientImpl bc, int version, String sku, String type, BillingFlowParams params, Bundle extras) {
        zza = bc;
        zzb = version;
        this.zzc_2 = sku;
        zzd = type;
        zze = params;
        this.zzf = extras;
    }

    @Override
    public final Object call() {
        Bundle bundle;
        BillingClientImpl billingClient = this.zza;
        int version = this.zzb;
        String sku = this.zzc_2;
        String type = this.zzd;
        Bundle extras = this.zzf;
        billingClient.getClass();
        try {
            com.google.android.gms.internal.play_billing.zzap service;
            // Only the read of zzi is guarded; the remote call below runs outside the lock on the
            // captured reference, so the lock is never held across the service call.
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
            Bundle bundle2 = ((com.google.android.gms.internal.play_billing.zzan) service).zzg(version, packageName, sku, type, extras);
            return bundle2;
        } catch (DeadObjectException ex) {
            BillingResult result = zzdc.zzj;
            zzjd code = zzjd.LAUNCH_BILLING_FLOW_EXCEPTION;
            String details = zzcy.zza(ex);
            Bundle bundle2 = com.google.android.gms.internal.play_billing.zzc.zzd(result, code);
            // zzcy.zza can give null, so the ADDITIONAL_LOG_DETAILS entry is added only when it
            // produced text.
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
