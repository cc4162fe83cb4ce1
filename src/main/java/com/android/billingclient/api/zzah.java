/*
 * Asks the billing service to show the alternative-billing-only information dialog for a given
 * Activity, run as a Callable whose return value is always null. On success the outcome is left to
 * the zzbz receiver passed to the service's zzn. Every failure instead goes to the listener
 * through the client's zzba with a BillingResult and a zzjd code. The service reference is read
 * under the client's zza lock before any remote call.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.ResultReceiver;

import com.google.android.gms.internal.play_billing.zzjd;

import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;

public final class zzah implements Callable {
    public final BillingClientImpl zza;
    public final AlternativeBillingOnlyInformationDialogListener zzb;
    public final Activity zzc_2;
    public final ResultReceiver zzd;

    public zzah(BillingClientImpl client, AlternativeBillingOnlyInformationDialogListener l, Activity activity, ResultReceiver receiver) {
        zza = client;
        zzb = l;
        this.zzc_2 = activity;
        zzd = receiver;
    }

    @Override
    public final Object call() {
        BillingClientImpl billingClient = this.zza;
        AlternativeBillingOnlyInformationDialogListener listener = this.zzb;
        Activity activity = this.zzc_2;
        ResultReceiver resultReceiver = this.zzd;
        int i = com.google.android.gms.internal.play_billing.zzc.zza;
        try {
            com.google.android.gms.internal.play_billing.zzap service = null;
            synchronized (billingClient.zza) {
                service = billingClient.zzi;
            }
            // With no service, nothing is sent: the listener is told through zzba with zzdc.zzj
            // and SERVICE_RESET_TO_NULL, and no exception.
            if (service == null) {
                BillingResult result = zzdc.zzj;
                zzjd code = zzjd.SERVICE_RESET_TO_NULL;
                billingClient.zzba(listener, result, code, null);
                return null;
            }
            String packageName = billingClient.zzg.getPackageName();
            String libraryVersion = billingClient.zzc_2;
            String clientMetadata = billingClient.zzd;
            long clientMetadataValue = billingClient.zzJ;
            Bundle extraParams = new Bundle();
            // zzc.zzc fills the empty extraParams from the library version, the client metadata
            // string and the zzJ value before the bundle is sent.
            com.google.android.gms.internal.play_billing.zzc.zzc(libraryVersion, clientMetadata, extraParams, clientMetadataValue);
            // The Activity is held only through a WeakReference, so the pending receiver does not
            // keep it from being garbage-collected; the caller's ResultReceiver is passed along
            // with it.
            zzbz receiver = new zzbz(new WeakReference<>(activity), resultReceiver);
            ((com.google.android.gms.internal.play_billing.zzan) service).zzn(packageName, extraParams, receiver);
            return null;
        } catch (DeadObjectException e) {
            BillingResult result = zzdc.zzj;
            zzjd code = zzjd.SHOW_ALTERNATIVE_BILLING_ONLY_DIALOG_SERVICE_CALL_EXCEPTION;
            billingClient.zzba(listener, result, code, e);
            return null;
        } catch (Exception e) {
            BillingResult result = zzdc.zzh;
            zzjd code = zzjd.SHOW_ALTERNATIVE_BILLING_ONLY_DIALOG_SERVICE_CALL_EXCEPTION;
            billingClient.zzba(listener, result, code, e);
            return null;
        }
    }
}
