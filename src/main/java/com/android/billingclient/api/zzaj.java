/*
 * Acknowledges one purchase on a worker thread. call first runs a fixed chain of guards. It then
 * sends the purchase token with an extras bundle to the service's zzd and converts the reply into
 * a BillingResult for the listener. Each exit either calls the listener directly or passes it to
 * the client's zzaP. Early guard failures also log through zzbs, while a null service and
 * exceptions from the remote call are routed through zzaP.
 */
package com.android.billingclient.api;

import android.os.Bundle;
import android.os.DeadObjectException;
import android.text.TextUtils;

import com.google.android.gms.internal.play_billing.zzjd;

import java.util.concurrent.Callable;

public final class zzaj implements Callable {
    public final BillingClientImpl zza;
    public final AcknowledgePurchaseResponseListener zzb;
    public final AcknowledgePurchaseParams zzc_2;

    public zzaj(BillingClientImpl client, AcknowledgePurchaseResponseListener l, AcknowledgePurchaseParams params) {
        zza = client;
        zzb = l;
        this.zzc_2 = params;
    }

    @Override
    public final Object call() {
        Bundle response;
        BillingClientImpl billingClient = this.zza;
        AcknowledgePurchaseResponseListener listener = this.zzb;
        AcknowledgePurchaseParams params = this.zzc_2;
        billingClient.getClass();
        try {
            // Guards run in this order and the first failure wins: zzbl() false, then an empty
            // token, then zzp false, then a null service. For example, with zzbl() false and an
            // empty token, the listener gets zzdc.zzj with SERVICE_CONNECTION_NOT_READY, not the
            // token error.
            if (!billingClient.zzbl()) {
                zzjd code = zzjd.SERVICE_CONNECTION_NOT_READY;
                BillingResult result = zzdc.zzj;
                billingClient.zzbs(3, result, code);
                listener.onAcknowledgePurchaseResponse(result);
                return null;
            }
            // TextUtils.isEmpty rejects both a null and a zero-length token, answering with
            // zzdc.zzg and EMPTY_PURCHASE_TOKEN before any service is touched.
            if (TextUtils.isEmpty(params.getPurchaseToken())) {
                com.google.android.gms.internal.play_billing.zzc.zzo("BillingClient", "Please provide a valid purchase token.");
                zzjd code = zzjd.EMPTY_PURCHASE_TOKEN;
                BillingResult result = zzdc.zzg;
                billingClient.zzbs(3, result, code);
                listener.onAcknowledgePurchaseResponse(result);
                return null;
            }
            // When zzp is false, the request is refused with zzdc.zza and API_VERSION_NOT_V9,
            // still before the service reference is read.
            if (!billingClient.zzp) {
                zzjd code = zzjd.API_VERSION_NOT_V9;
                BillingResult result = zzdc.zza;
                billingClient.zzbs(3, result, code);
                listener.onAcknowledgePurchaseResponse(result);
                return null;
            }
            com.google.android.gms.internal.play_billing.zzap service = null;
            synchronized (billingClient.zza) {
                service = billingClient.zzi;
            }
            // Unlike the guards above, this case and the two catch branches do not call the
            // listener here; they pass it to zzaP with the result, the code and any exception.
            if (service == null) {
                BillingResult result = zzdc.zzj;
                zzjd code = zzjd.SERVICE_RESET_TO_NULL;
                billingClient.zzaP(listener, result, code, null);
                return null;
            }
            String packageName = billingClient.zzg.getPackageName();
            String purchaseToken = params.getPurchaseToken();
            String libraryVersion = billingClient.zzc_2;
            String clientMetadata = billingClient.zzd;
            long clientMetadataValue = billingClient.zzJ;
            int i = com.google.android.gms.internal.play_billing.zzc.zza;
            Bundle extraParams = new Bundle();
            com.google.android.gms.internal.play_billing.zzc.zzc(libraryVersion, clientMetadata, extraParams, clientMetadataValue);
            response = ((com.google.android.gms.internal.play_billing.zzan) service).zzd(extraParams, packageName, purchaseToken);
        } catch (DeadObjectException e) {
            BillingResult result = zzdc.zzj;
            zzjd code = zzjd.ACKNOWLEDGE_PURCHASE_SERVICE_CALL_EXCEPTION;
            billingClient.zzaP(listener, result, code, e);
            return null;
        } catch (Exception e) {
            BillingResult result = zzdc.zzh;
            zzjd code = zzjd.ACKNOWLEDGE_PURCHASE_SERVICE_CALL_EXCEPTION;
            billingClient.zzaP(listener, result, code, e);
            return null;
        }
        // Parsing and the final callback sit outside the try, so an exception thrown by zzc.zzb,
        // zzc.zzk or the listener propagates out of call rather than reaching zzaP. zzdc.zza
        // combines the response code and debug message read from the reply into the BillingResult
        // the listener receives.
        Bundle bundle = response;
        int responseCode = com.google.android.gms.internal.play_billing.zzc.zzb(bundle, "BillingClient");
        String debugMessage = com.google.android.gms.internal.play_billing.zzc.zzk(bundle, "BillingClient");
        listener.onAcknowledgePurchaseResponse(zzdc.zza(responseCode, debugMessage));
        return null;
    }
}
