/*
 * Runs one asynchronous external-offer reporting details request. call() checks zzbl(), the flag
 * zzz and the service reference zzi read under lock zza, and fails the listener through zzaV on
 * any miss. On success it builds a Bundle via zzc.zzc and adds appInstallTimeMillis from this
 * package's firstInstallTime. It then passes the package name, the bundle and a zzbx callback to
 * the service's zzl method. call() returns null on every path.
 */
package com.android.billingclient.api;

import android.os.Bundle;
import android.os.DeadObjectException;

import com.google.android.gms.internal.play_billing.zzjd;

import java.util.concurrent.Callable;

public final class zzaw implements Callable {
    public final BillingClientImpl zza;
    public final ExternalOfferReportingDetailsListener zzb;

    public zzaw(
            BillingClientImpl billingClient, ExternalOfferReportingDetailsListener listener) {
        this.zza = billingClient;
        this.zzb = listener;
    }

    @Override
    public final Object call() {
        BillingClientImpl billingClientImpl = this.zza;
        ExternalOfferReportingDetailsListener externalOfferReportingDetailsListener =
                this.zzb;
        billingClientImpl.getClass();
        try {
            if (false) {
                throw (DeadObjectException) null;
            }
            if (!billingClientImpl.zzbl()) {
                billingClientImpl.zzaV(externalOfferReportingDetailsListener, zzdc.zzj, zzjd.SERVICE_CONNECTION_NOT_READY, null);
                return null;
            } else if (billingClientImpl.zzz) {
                com.google.android.gms.internal.play_billing.zzap billingService;
                // Copying zzi under lock zza gives one reference for the rest of call(). A null
                // copy is reported as SERVICE_RESET_TO_NULL.
                synchronized (billingClientImpl.zza) {
                    billingService = billingClientImpl.zzi;
                }
                if (billingService == null) {
                    billingClientImpl.zzaV(externalOfferReportingDetailsListener, zzdc.zzj, zzjd.SERVICE_RESET_TO_NULL, null);
                    return null;
                }
                String packageName = billingClientImpl.zzg.getPackageName();
                // The install time is read before the bundle is built. If getPackageInfo throws
                // NameNotFoundException, the Exception catch reports it with zzdc.zzh, whereas in
                // zzao it propagates.
                long firstInstallTime = billingClientImpl.zzg.getPackageManager().getPackageInfo(billingClientImpl.zzg.getPackageName(), 0).firstInstallTime;
                String libraryVersion = billingClientImpl.zzc_2;
                String clientId = billingClientImpl.zzd;
                long sessionTimeoutMs = billingClientImpl.zzJ;
                int i = com.google.android.gms.internal.play_billing.zzc.zza;
                Bundle bundle = new Bundle();
                com.google.android.gms.internal.play_billing.zzc.zzc(libraryVersion, clientId, bundle, sessionTimeoutMs);
                // The install time is stored as a long under appInstallTimeMillis, added after
                // zzc.zzc has filled the bundle.
                bundle.putLong("appInstallTimeMillis", firstInstallTime);
                zzbx callback = new zzbx(externalOfferReportingDetailsListener, billingClientImpl.zzh, billingClientImpl.zzm);
                ((com.google.android.gms.internal.play_billing.zzan) billingService).zzl(packageName, bundle, callback);
                return null;
            } else {
                com.google.android.gms.internal.play_billing.zzc.zzo("BillingClient", "Current client doesn't support external offer.");
                // A false zzz flag maps to zzdc.zzt with EXTERNAL_OFFER_NOT_SUPPORTED.
                billingClientImpl.zzaV(externalOfferReportingDetailsListener, zzdc.zzt, zzjd.EXTERNAL_OFFER_NOT_SUPPORTED, null);
                return null;
            }
        } catch (DeadObjectException e) {
            // A dead binder yields zzdc.zzj and any other Exception yields zzdc.zzh. Both use
            // CREATE_EXTERNAL_PAYMENT_REPORTING_DETAILS_SERVICE_CALL_EXCEPTION and pass the
            // exception on.
            billingClientImpl.zzaV(externalOfferReportingDetailsListener, zzdc.zzj, zzjd.CREATE_EXTERNAL_PAYMENT_REPORTING_DETAILS_SERVICE_CALL_EXCEPTION, e);
            return null;
        } catch (Exception e) {
            billingClientImpl.zzaV(externalOfferReportingDetailsListener, zzdc.zzh, zzjd.CREATE_EXTERNAL_PAYMENT_REPORTING_DETAILS_SERVICE_CALL_EXCEPTION, e);
            return null;
        }
    }
}
