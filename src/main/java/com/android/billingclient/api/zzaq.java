/*
 * Runs one asynchronous get-billing-config request for a BillingClientImpl. call() checks zzbl(),
 * then the flag zzv, then the service reference zzi read under lock zza. When all checks pass, it
 * fills a Bundle through zzc.zzc with the library version, client id and the long zzJ. It then
 * hands the package name, the bundle and a zzca callback to the service's zzo method. Failures
 * either go through zzaY or, for the not-ready and unsupported cases, are logged with zzbs and
 * delivered straight to onBillingConfigResponse with a null config.
 */
package com.android.billingclient.api;

import android.os.Bundle;
import android.os.DeadObjectException;

import com.google.android.gms.internal.play_billing.zzjd;

import java.util.concurrent.Callable;

public final class zzaq implements Callable {
    public final BillingClientImpl zza;
    public final BillingConfigResponseListener zzb;

    public zzaq(
            BillingClientImpl billingClient, BillingConfigResponseListener listener) {
        this.zza = billingClient;
        this.zzb = listener;
    }

    @Override
    public final Object call() {
        BillingClientImpl billingClientImpl = this.zza;
        BillingConfigResponseListener billingConfigResponseListener = this.zzb;
        billingClientImpl.getClass();
        int apiCode;
        try {
            if (billingClientImpl.zzbl()) {
                // apiCode is read only by the two zzbs calls, and each of those paths assigns 13
                // before using it.
                apiCode = 13;
                com.google.android.gms.internal.play_billing.zzap billingService;
                if (billingClientImpl.zzv) {
                    // Copying zzi under lock zza gives one reference for the rest of call(). A
                    // null copy is reported through zzaY as SERVICE_RESET_TO_NULL.
                    synchronized (billingClientImpl.zza) {
                        billingService = billingClientImpl.zzi;
                    }
                    if (billingService == null) {
                        billingClientImpl.zzaY(billingConfigResponseListener, zzdc.zzj, zzjd.SERVICE_RESET_TO_NULL, null);
                        return null;
                    }
                    String packageName = billingClientImpl.zzg.getPackageName();
                    String libraryVersion = billingClientImpl.zzc_2;
                    String clientId = billingClientImpl.zzd;
                    long sessionTimeoutMs = billingClientImpl.zzJ;
                    int i = com.google.android.gms.internal.play_billing.zzc.zza;
                    Bundle bundle = new Bundle();
                    com.google.android.gms.internal.play_billing.zzc.zzc(libraryVersion, clientId, bundle, sessionTimeoutMs);
                    zzca callback = new zzca(billingConfigResponseListener, billingClientImpl.zzh, billingClientImpl.zzm);
                    ((com.google.android.gms.internal.play_billing.zzan) billingService).zzo(packageName, bundle, callback);
                    return null;
                }
                com.google.android.gms.internal.play_billing.zzc.zzo("BillingClient", "Current client doesn't support get billing config.");
                zzjd reason = zzjd.GET_BILLING_CONFIG_NOT_SUPPORTED;
                BillingResult result = zzdc.zzy;
                billingClientImpl.zzbs(apiCode, result, reason);
                // This path and the not-ready path skip zzaY. They log with zzbs and then call the
                // listener themselves with result zzdc.zzy or zzdc.zzj and a null config.
                billingConfigResponseListener.onBillingConfigResponse(result, null);
                return null;
            }
            com.google.android.gms.internal.play_billing.zzc.zzo("BillingClient", "Service disconnected.");
            zzjd reason = zzjd.SERVICE_CONNECTION_NOT_READY;
            BillingResult result = zzdc.zzj;
            apiCode = 13;
            billingClientImpl.zzbs(apiCode, result, reason);
            billingConfigResponseListener.onBillingConfigResponse(result, null);
            return null;
        } catch (DeadObjectException e) {
            // DeadObjectException maps to zzdc.zzj and any other Exception to zzdc.zzh, both with
            // GET_BILLING_CONFIG_SERVICE_CALL_EXCEPTION. Because the catch covers Exception,
            // checked failures are also routed to the listener rather than thrown.
            billingClientImpl.zzaY(billingConfigResponseListener, zzdc.zzj, zzjd.GET_BILLING_CONFIG_SERVICE_CALL_EXCEPTION, e);
            return null;
        } catch (Exception e) {
            billingClientImpl.zzaY(billingConfigResponseListener, zzdc.zzh, zzjd.GET_BILLING_CONFIG_SERVICE_CALL_EXCEPTION, e);
            return null;
        }
    }
}
