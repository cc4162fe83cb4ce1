/*
 * Runs one asynchronous check of whether alternative billing only is available. The checks match
 * zzau: zzbl(), then the shared flag zzy, then a non-null service reference zzi read under lock
 * zza, and each failure goes to the listener through zzaQ. When all pass, the package name, the
 * Bundle from zzc.zzc and a zzbx callback are sent to the service's zzq method, and the callback
 * carries the logger zzh and session value zzm. call() returns null on every path.
 */
package com.android.billingclient.api;

import android.os.Bundle;
import android.os.DeadObjectException;

import com.google.android.gms.internal.play_billing.zzjd;

import java.util.concurrent.Callable;

public final class zzax implements Callable {
    public final BillingClientImpl zza;
    public final AlternativeBillingOnlyAvailabilityListener zzb;

    public zzax(
            BillingClientImpl billingClient, AlternativeBillingOnlyAvailabilityListener listener) {
        this.zza = billingClient;
        this.zzb = listener;
    }

    @Override
    public final Object call() {
        BillingClientImpl billingClientImpl = this.zza;
        AlternativeBillingOnlyAvailabilityListener alternativeBillingOnlyAvailabilityListener =
                this.zzb;
        billingClientImpl.getClass();
        try {
            if (false) {
                throw (DeadObjectException) null;
            }
            if (!billingClientImpl.zzbl()) {
                billingClientImpl.zzaQ(alternativeBillingOnlyAvailabilityListener, zzdc.zzj, zzjd.SERVICE_CONNECTION_NOT_READY, null);
                return null;
            } else if (billingClientImpl.zzy) {
                com.google.android.gms.internal.play_billing.zzap billingService;
                // Reading zzi under the lock gives one reference for the rest of call(), even if
                // the field is cleared afterward.
                synchronized (billingClientImpl.zza) {
                    billingService = billingClientImpl.zzi;
                }
                if (billingService == null) {
                    billingClientImpl.zzaQ(alternativeBillingOnlyAvailabilityListener, zzdc.zzj, zzjd.SERVICE_RESET_TO_NULL, null);
                    return null;
                }
                String packageName = billingClientImpl.zzg.getPackageName();
                String libraryVersion = billingClientImpl.zzc_2;
                String clientId = billingClientImpl.zzd;
                long sessionTimeoutMs = billingClientImpl.zzJ;
                int i = com.google.android.gms.internal.play_billing.zzc.zza;
                Bundle bundle = new Bundle();
                com.google.android.gms.internal.play_billing.zzc.zzc(libraryVersion, clientId, bundle, sessionTimeoutMs);
                zzbx callback = new zzbx(alternativeBillingOnlyAvailabilityListener, billingClientImpl.zzh, billingClientImpl.zzm);
                ((com.google.android.gms.internal.play_billing.zzan) billingService).zzq(packageName, bundle, callback);
                return null;
            } else {
                com.google.android.gms.internal.play_billing.zzc.zzo("BillingClient", "Current client doesn't support alternative billing only.");
                // A false zzy gives zzdc.zzC with ALTERNATIVE_BILLING_ONLY_NOT_SUPPORTED, the same
                // outcome zzau reports.
                billingClientImpl.zzaQ(alternativeBillingOnlyAvailabilityListener, zzdc.zzC, zzjd.ALTERNATIVE_BILLING_ONLY_NOT_SUPPORTED, null);
                return null;
            }
        } catch (DeadObjectException e) {
            // DeadObjectException maps to zzdc.zzj and other exceptions to zzdc.zzh. Both use
            // IS_ALTERNATIVE_BILLING_ONLY_AVAILABLE_SERVICE_CALL_EXCEPTION.
            billingClientImpl.zzaQ(alternativeBillingOnlyAvailabilityListener, zzdc.zzj, zzjd.IS_ALTERNATIVE_BILLING_ONLY_AVAILABLE_SERVICE_CALL_EXCEPTION, e);
            return null;
        } catch (Exception e) {
            billingClientImpl.zzaQ(alternativeBillingOnlyAvailabilityListener, zzdc.zzh, zzjd.IS_ALTERNATIVE_BILLING_ONLY_AVAILABLE_SERVICE_CALL_EXCEPTION, e);
            return null;
        }
    }
}
