/*
 * Runs one asynchronous request for alternative-billing-only reporting details. call() fails the
 * listener through zzaT when zzbl() is false, when the flag zzy is false, or when the service
 * reference zzi, read under lock zza, is null. Otherwise it fills a Bundle via zzc.zzc from the
 * library version, the client id and the long zzJ. It then passes the package name, the bundle and
 * a zzbx callback to the service's zzk method, and the callback carries the logger zzh and session
 * value zzm. call() returns null on every path.
 */
package com.android.billingclient.api;

import android.os.Bundle;
import android.os.DeadObjectException;

import com.google.android.gms.internal.play_billing.zzjd;

import java.util.concurrent.Callable;

public final class zzau implements Callable {
    public final BillingClientImpl zza;
    public final AlternativeBillingOnlyReportingDetailsListener zzb;

    public zzau(
            BillingClientImpl billingClient, AlternativeBillingOnlyReportingDetailsListener listener) {
        this.zza = billingClient;
        this.zzb = listener;
    }

    @Override
    public final Object call() {
        BillingClientImpl billingClientImpl = this.zza;
        AlternativeBillingOnlyReportingDetailsListener alternativeBillingOnlyReportingDetailsListener =
                this.zzb;
        billingClientImpl.getClass();
        try {
            if (false) {
                throw (DeadObjectException) null;
            }
            if (!billingClientImpl.zzbl()) {
                billingClientImpl.zzaT(alternativeBillingOnlyReportingDetailsListener, zzdc.zzj, zzjd.SERVICE_CONNECTION_NOT_READY, null);
                return null;
            } else if (billingClientImpl.zzy) {
                com.google.android.gms.internal.play_billing.zzap billingService;
                // Copying zzi under lock zza gives one reference for the rest of call(), so a
                // later change to the field does not affect this request.
                synchronized (billingClientImpl.zza) {
                    billingService = billingClientImpl.zzi;
                }
                if (billingService == null) {
                    billingClientImpl.zzaT(alternativeBillingOnlyReportingDetailsListener, zzdc.zzj, zzjd.SERVICE_RESET_TO_NULL, null);
                    return null;
                }
                String packageName = billingClientImpl.zzg.getPackageName();
                String libraryVersion = billingClientImpl.zzc_2;
                String clientId = billingClientImpl.zzd;
                long sessionTimeoutMs = billingClientImpl.zzJ;
                int i = com.google.android.gms.internal.play_billing.zzc.zza;
                Bundle bundle = new Bundle();
                com.google.android.gms.internal.play_billing.zzc.zzc(libraryVersion, clientId, bundle, sessionTimeoutMs);
                zzbx callback = new zzbx(alternativeBillingOnlyReportingDetailsListener, billingClientImpl.zzh, billingClientImpl.zzm);
                ((com.google.android.gms.internal.play_billing.zzan) billingService).zzk(packageName, bundle, callback);
                return null;
            } else {
                com.google.android.gms.internal.play_billing.zzc.zzo("BillingClient", "Current client doesn't support alternative billing only.");
                // The flag zzy also gates zzax, so both alternative-billing-only requests report
                // zzdc.zzC with ALTERNATIVE_BILLING_ONLY_NOT_SUPPORTED when it is false.
                billingClientImpl.zzaT(alternativeBillingOnlyReportingDetailsListener, zzdc.zzC, zzjd.ALTERNATIVE_BILLING_ONLY_NOT_SUPPORTED, null);
                return null;
            }
        } catch (DeadObjectException e) {
            // A dead binder gives zzdc.zzj and any other exception gives zzdc.zzh. Both use the
            // token service-call reason and pass the exception to zzaT.
            billingClientImpl.zzaT(alternativeBillingOnlyReportingDetailsListener, zzdc.zzj, zzjd.CREATE_ALTERNATIVE_BILLING_ONLY_TOKEN_SERVICE_CALL_EXCEPTION, e);
            return null;
        } catch (Exception e) {
            billingClientImpl.zzaT(alternativeBillingOnlyReportingDetailsListener, zzdc.zzh, zzjd.CREATE_ALTERNATIVE_BILLING_ONLY_TOKEN_SERVICE_CALL_EXCEPTION, e);
            return null;
        }
    }
}
