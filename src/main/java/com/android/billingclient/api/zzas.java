/*
 * Runs one asynchronous launch-external-link request for a BillingClientImpl and an Activity.
 * call() checks zzbl(), the flag zzD and the service reference zzi read under lock zza, and fails
 * the listener through zzaZ when any check misses. Otherwise it builds a Bundle with zzc.zzc and
 * adds REQUEST_PARAMS, which holds four string entries taken from LaunchExternalLinkParams. It
 * then writes the package name, the bundle and a zzcc callback to a parcel for the service. call()
 * returns null on every path.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.internal.play_billing.zzhu;
import com.google.android.gms.internal.play_billing.zzhx;
import com.google.android.gms.internal.play_billing.zzio;
import com.google.android.gms.internal.play_billing.zziq;
import com.google.android.gms.internal.play_billing.zzjd;

import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;

public final class zzas implements Callable {
    public final BillingClientImpl zza;
    public final LaunchExternalLinkResponseListener zzb;
    public final LaunchExternalLinkParams zzc_2;
    /**
     * The Activity is used only to build the callback's WeakReference, never directly by call().
     */
    public final Activity zzd;

    public zzas(
            BillingClientImpl billingClient,
            LaunchExternalLinkResponseListener listener,
            LaunchExternalLinkParams params,
            Activity activity) {
        this.zza = billingClient;
        this.zzb = listener;
        this.zzc_2 = params;
        this.zzd = activity;
    }

    @Override
    public final Object call() {
        BillingClientImpl billingClientImpl = this.zza;
        LaunchExternalLinkResponseListener launchExternalLinkResponseListener =
                this.zzb;
        LaunchExternalLinkParams launchExternalLinkParams = this.zzc_2;
        Activity activity = this.zzd;
        try {
            // Readiness is checked first, so a client that fails zzbl() reports
            // SERVICE_CONNECTION_NOT_READY whatever zzD holds.
            if (!billingClientImpl.zzbl()) {
                billingClientImpl.zzaZ(launchExternalLinkResponseListener, zzdc.zzj, zzjd.SERVICE_CONNECTION_NOT_READY, null);
                return null;
            } else if (billingClientImpl.zzD) {
                com.google.android.gms.internal.play_billing.zzap billingService;
                // Copying zzi under lock zza gives one reference for the rest of call(). A null
                // copy is reported as SERVICE_RESET_TO_NULL.
                synchronized (billingClientImpl.zza) {
                    billingService = billingClientImpl.zzi;
                }
                if (billingService == null) {
                    billingClientImpl.zzaZ(launchExternalLinkResponseListener, zzdc.zzj, zzjd.SERVICE_RESET_TO_NULL, null);
                    return null;
                }
                String packageName = billingClientImpl.zzg.getPackageName();
                String libraryVersion = billingClientImpl.zzc_2;
                String clientId = billingClientImpl.zzd;
                long sessionTimeoutMs = billingClientImpl.zzJ;
                int i = com.google.android.gms.internal.play_billing.zzc.zza;
                Bundle bundle = new Bundle();
                com.google.android.gms.internal.play_billing.zzc.zzc(libraryVersion, clientId, bundle, sessionTimeoutMs);
                zzhu requestParams = zzhx.zza();
                zzio paramValue = zziq.zza();
                // The link URI is sent in its toString() form. The three int values below are sent
                // as decimal strings under their externalOffer keys.
                paramValue.zza$1(launchExternalLinkParams.getLinkUri().toString());
                requestParams.zza((zziq) paramValue.zzi(), "externalOfferUri");
                paramValue = zziq.zza();
                paramValue.zza$1(String.valueOf(launchExternalLinkParams.getLaunchMode()));
                requestParams.zza((zziq) paramValue.zzi(), "externalOfferLaunchMode");
                paramValue = zziq.zza();
                paramValue.zza$1(String.valueOf(launchExternalLinkParams.getLinkType()));
                requestParams.zza((zziq) paramValue.zzi(), "externalOfferLinkType");
                paramValue = zziq.zza();
                paramValue.zza$1(String.valueOf(launchExternalLinkParams.getBillingProgram()));
                requestParams.zza((zziq) paramValue.zzi(), "externalOfferBillingProgram");
                bundle.putByteArray("REQUEST_PARAMS", ((zzhx) requestParams.zzi()).zzQ());
                // The callback holds the Activity only through a WeakReference, so a pending
                // request does not keep it reachable. If the Activity is collected first, the
                // reference yields null.
                zzcc callback = new zzcc(billingClientImpl, new WeakReference<>(activity), launchExternalLinkResponseListener);
                com.google.android.gms.internal.fido.zza binder = (com.google.android.gms.internal.play_billing.zzan) billingService;
                // Sends the package name, request bundle and callback as binder transaction 1901.
                Parcel data = binder.zzt();
                // The int 27 and the package name come before the bundle's presence flag, the
                // bundle and the callback binder. The receiving side reads the parcel in this same
                // order.
                data.writeInt(27);
                data.writeString(packageName);
                int i2 = com.google.android.gms.internal.play_billing.zzau.$r8$clinit;
                data.writeInt(1);
                bundle.writeToParcel(data, 0);
                data.writeStrongBinder(callback);
                binder.zzw(1901, data);
                return null;
            } else {
                com.google.android.gms.internal.play_billing.zzc.zzo("BillingClient", "Current client doesn't support launch external link.");
                // A false zzD flag yields zzdc.zzG with LAUNCH_EXTERNAL_LINK_NOT_SUPPORTED.
                billingClientImpl.zzaZ(launchExternalLinkResponseListener, zzdc.zzG, zzjd.LAUNCH_EXTERNAL_LINK_NOT_SUPPORTED, null);
                return null;
            }
        } catch (RuntimeException e) {
            // Any RuntimeException from building the parameters or from the binder call is
            // reported with zzdc.zzh and SERVICE_CALL_EXCEPTION, and the exception is passed
            // along.
            billingClientImpl.zzaZ(launchExternalLinkResponseListener, zzdc.zzh, zzjd.SERVICE_CALL_EXCEPTION, e);
            return null;
        }
    }
}
