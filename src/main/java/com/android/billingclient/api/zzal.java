/*
 * Asks the billing service whether a billing program is available, run as a Callable that always
 * returns null. After three guards, call builds two messages: request metadata and a parameter
 * map. It serializes both into a Bundle as byte arrays and writes that Bundle plus a callback
 * binder into a Parcel sent through the service's zzw. Each guard failure and each caught
 * exception instead goes to the client's zzaR with the program id, a BillingResult, a zzjd code
 * and any exception.
 */
package com.android.billingclient.api;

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

import okio.Okio;

public final class zzal implements Callable {
    public final BillingClientImpl zza;
    public final BillingProgramAvailabilityListener zzb;
    public final int zzc_2;

    public zzal(BillingClientImpl client, BillingProgramAvailabilityListener l, int i) {
        zza = client;
        zzb = l;
        zzc_2 = i;
    }

    @Override
    public final Object call() {
        BillingClientImpl billingClient = this.zza;
        BillingProgramAvailabilityListener listener = this.zzb;
        int billingProgram = this.zzc_2;
        billingClient.getClass();
        try {
            if (false) {
                throw (DeadObjectException) null;
            }
            // Guards run in order: zzbl() false, then zzD false, then a null service. Only the zzD
            // case also logs a message, and all three report to zzaR with no exception.
            if (!billingClient.zzbl()) {
                billingClient.zzaR(listener, billingProgram, zzdc.zzj, zzjd.SERVICE_CONNECTION_NOT_READY, null);
                return null;
            }
            if (!billingClient.zzD) {
                com.google.android.gms.internal.play_billing.zzc.zzo("BillingClient", "Current client doesn't support the provided billing program.");
                BillingResult result = zzdc.zzF;
                zzjd code = zzjd.BILLING_PROGRAM_NOT_SUPPORTED;
                billingClient.zzaR(listener, billingProgram, result, code, null);
                return null;
            }
            com.google.android.gms.internal.play_billing.zzap service = null;
            synchronized (billingClient.zza) {
                service = billingClient.zzi;
            }
            if (service == null) {
                billingClient.zzaR(listener, billingProgram, zzdc.zzj, zzjd.SERVICE_RESET_TO_NULL, null);
                return null;
            }
            String libraryVersion = billingClient.zzc_2;
            // The metadata message is built from the client's zzg, the library version and the
            // fixed operation name, and is serialized below with zzQ.
            zzeg requestMetadata = Okio.zzb(billingClient.zzg, libraryVersion, "isIndirectBillingProgramAvailable");

            // The parameter map gets three string entries keyed PLAY_BILLING_LIBRARY_VERSION,
            // CALLING_PACKAGE and BILLING_PROGRAM. Each value goes into its own zzio builder, is
            // built with zzi and is added under its key.
            zzhu paramsBuilder = zzhx.zza();
            zzio versionParam = zziq.zza();
            versionParam.zza$1(libraryVersion);
            paramsBuilder.zza((zziq) versionParam.zzi(), "PLAY_BILLING_LIBRARY_VERSION");

            zzio packageParam = zziq.zza();
            packageParam.zza$1(billingClient.zzg.getPackageName());
            paramsBuilder.zza((zziq) packageParam.zzi(), "CALLING_PACKAGE");

            zzio programParam = zziq.zza();
            // The program id is sent as decimal text, so a billingProgram of 3 becomes the string
            // "3".
            programParam.zza$1(String.valueOf(billingProgram));
            paramsBuilder.zza((zziq) programParam.zzi(), "BILLING_PROGRAM");

            zzeg requestParams = (zzhx) paramsBuilder.zzi();

            Bundle bundle = new Bundle();
            // Both messages travel as serialized byte arrays under REQUEST_METADATA and
            // REQUEST_PARAMS, not as separate Bundle fields.
            bundle.putByteArray("REQUEST_METADATA", requestMetadata.zzQ());
            bundle.putByteArray("REQUEST_PARAMS", requestParams.zzQ());

            // The service answers through this callback, which reports back to the listener.
            zzdl logger = billingClient.zzh;
            int clientSetting = billingClient.zzm;
            billingClient.zzav();
            IsBillingProgramAvailableDelegateToBackendCallback callback = new IsBillingProgramAvailableDelegateToBackendCallback(listener, billingProgram, logger, clientSetting, billingClient.zzJ());

            com.google.android.gms.internal.play_billing.zzan binder = (com.google.android.gms.internal.play_billing.zzan) service;
            Parcel parcel = binder.zzt();
            int i = com.google.android.gms.internal.play_billing.zzau.$r8$clinit;
            // Writing 1 before the Bundle follows the AIDL convention for a non-null Parcelable.
            // The Bundle and then the callback binder must be written in the order the receiving
            // side reads them.
            parcel.writeInt(1);
            bundle.writeToParcel(parcel, 0);
            parcel.writeStrongBinder(callback);
            binder.zzw(2001, parcel);
        } catch (DeadObjectException e) {
            billingClient.zzaR(listener, billingProgram, zzdc.zzj, zzjd.GET_BILLING_CONFIG_SERVICE_CALL_EXCEPTION, e);
            return null;
        } catch (Exception e) {
            billingClient.zzaR(listener, billingProgram, zzdc.zzh, zzjd.SERVICE_CALL_EXCEPTION, e);
            return null;
        }
        return null;
    }
}
