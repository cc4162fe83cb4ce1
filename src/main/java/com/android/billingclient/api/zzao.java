/*
 * Runs one asynchronous request for billing-program reporting details against the service held by
 * a BillingClientImpl. call() checks zzbl(), then the flag zzD, then the service reference zzi
 * read under lock zza. If any check fails, it reports a result and reason to the listener through
 * zzaU. Otherwise it builds two serialized protobuf payloads and sends them, with a callback
 * object, as a binder transaction. The callback, not call(), delivers the service's reply, and
 * call() returns null on every path.
 */
package com.android.billingclient.api;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Parcel;

import com.google.android.gms.internal.play_billing.zzeg;
import com.google.android.gms.internal.play_billing.zzhu;
import com.google.android.gms.internal.play_billing.zzhx;
import com.google.android.gms.internal.play_billing.zzio;
import com.google.android.gms.internal.play_billing.zziq;
import com.google.android.gms.internal.play_billing.zzjd;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

import okio.Okio;

public final class zzao implements Callable {
    public final BillingClientImpl zza;
    public final BillingProgramReportingDetailsListener zzb;
    /**
     * Supplies the billing program value, which is written into the request and decides whether
     * the install time is added.
     */
    public final BillingProgramReportingDetailsParams zzc_2;

    public zzao(
            BillingClientImpl billingClient,
            BillingProgramReportingDetailsListener listener,
            BillingProgramReportingDetailsParams params) {
        this.zza = billingClient;
        this.zzb = listener;
        this.zzc_2 = params;
    }

    @Override
    public final Object call() throws PackageManager.NameNotFoundException {
        BillingClientImpl billingClientImpl = this.zza;
        BillingProgramReportingDetailsListener billingProgramReportingDetailsListener =
                this.zzb;
        BillingProgramReportingDetailsParams billingProgramReportingDetailsParams = this.zzc_2;
        billingClientImpl.getClass();
        try {
            if (false) {
                throw (DeadObjectException) null;
            }
            // The readiness check runs before the feature flag, so a client that fails zzbl()
            // reports SERVICE_CONNECTION_NOT_READY even when zzD is also false.
            if (!billingClientImpl.zzbl()) {
                billingClientImpl.zzaU(billingProgramReportingDetailsListener, zzdc.zzj, zzjd.SERVICE_CONNECTION_NOT_READY, null);
                return null;
            } else if (billingClientImpl.zzD) {
                com.google.android.gms.internal.play_billing.zzap billingService;
                // The service reference is copied under the client's lock zza, so the rest of
                // call() uses one consistent reference. A null copy is reported as
                // SERVICE_RESET_TO_NULL.
                synchronized (billingClientImpl.zza) {
                    billingService = billingClientImpl.zzi;
                }
                if (billingService == null) {
                    billingClientImpl.zzaU(billingProgramReportingDetailsListener, zzdc.zzj, zzjd.SERVICE_RESET_TO_NULL, null);
                    return null;
                }
                String libraryVersion = billingClientImpl.zzc_2;
                // Metadata is built from the context, the library version string and the method
                // name string, and is serialized into REQUEST_METADATA below.
                zzeg requestMetadata = Okio.zzb(billingClientImpl.zzg, libraryVersion, "createIndirectBillingReportingDetails");
                // Each parameter is a string value built with a fresh zziq.zza() builder and added
                // under its own key.
                zzhu requestParams = zzhx.zza();
                zzio paramValue = zziq.zza();
                paramValue.zza$1(libraryVersion);
                requestParams.zza((zziq) paramValue.zzi(), "PLAY_BILLING_LIBRARY_VERSION");
                paramValue = zziq.zza();
                paramValue.zza$1(billingClientImpl.zzg.getPackageName());
                requestParams.zza((zziq) paramValue.zzi(), "CALLING_PACKAGE");
                paramValue = zziq.zza();
                // The billing program int is sent as its decimal string, so program 3 becomes "3".
                paramValue.zza$1(String.valueOf(billingProgramReportingDetailsParams.getBillingProgram()));
                requestParams.zza((zziq) paramValue.zzi(), "BILLING_PROGRAM");
                paramValue = zziq.zza();
                paramValue.zza$1("RESPONSE_FORMAT_PROTO");
                requestParams.zza((zziq) paramValue.zzi(), "RESPONSE_FORMAT");
                // Only program 3 adds APP_INSTALL_TIME_MILLIS, the package's firstInstallTime as a
                // decimal string. Every other program sends just the four parameters above.
                if (billingProgramReportingDetailsParams.getBillingProgram() == 3) {
                    paramValue = zziq.zza();
                    paramValue.zza$1(String.valueOf(billingClientImpl.zzg.getPackageManager().getPackageInfo(billingClientImpl.zzg.getPackageName(), 0).firstInstallTime));
                    requestParams.zza((zziq) paramValue.zzi(), "APP_INSTALL_TIME_MILLIS");
                }
                zzeg builtParams = (zzhx) requestParams.zzi();
                Bundle bundle = new Bundle();
                bundle.putByteArray("REQUEST_METADATA", requestMetadata.zzQ());
                bundle.putByteArray("REQUEST_PARAMS", builtParams.zzQ());
                int billingProgram = billingProgramReportingDetailsParams.getBillingProgram();
                zzdl logger = billingClientImpl.zzh;
                int currentSessionId = billingClientImpl.zzm;
                billingClientImpl.zzav();
                ExecutorService executorService = billingClientImpl.zzJ();
                // The callback captures the listener, the program, the logger zzh, the session
                // value zzm and the executor from zzJ(). The service's reply arrives through it.
                IsBillingProgramAvailableDelegateToBackendCallback callback = new IsBillingProgramAvailableDelegateToBackendCallback(billingProgramReportingDetailsListener, billingProgram, logger, currentSessionId, executorService);
                com.google.android.gms.internal.fido.zza binder = (com.google.android.gms.internal.play_billing.zzan) billingService;
                // Sends the request bundle and callback as binder transaction 2001.
                Parcel data = binder.zzt();
                int i = com.google.android.gms.internal.play_billing.zzau.$r8$clinit;
                // The 1 written before the bundle marks the Parcelable argument as present, which
                // is the usual Parcel convention for a non-null argument.
                data.writeInt(1);
                bundle.writeToParcel(data, 0);
                data.writeStrongBinder(callback);
                binder.zzw(2001, data);
                return null;
            } else {
                // The zzD flag is false here, so after logging, the listener gets zzdc.zzF with
                // BILLING_PROGRAM_NOT_SUPPORTED.
                com.google.android.gms.internal.play_billing.zzc.zzo("BillingClient", "Current client doesn't support the provided billing program.");
                billingClientImpl.zzaU(billingProgramReportingDetailsListener, zzdc.zzF, zzjd.BILLING_PROGRAM_NOT_SUPPORTED, null);
                return null;
            }
        } catch (DeadObjectException e) {
            // A dead binder is reported with zzdc.zzj and any other runtime failure with zzdc.zzh.
            // Both use SERVICE_CALL_EXCEPTION and pass the exception along.
            billingClientImpl.zzaU(billingProgramReportingDetailsListener, zzdc.zzj, zzjd.SERVICE_CALL_EXCEPTION, e);
            return null;
        } catch (RuntimeException e) {
            billingClientImpl.zzaU(billingProgramReportingDetailsListener, zzdc.zzh, zzjd.SERVICE_CALL_EXCEPTION, e);
            return null;
        }
    }
}
