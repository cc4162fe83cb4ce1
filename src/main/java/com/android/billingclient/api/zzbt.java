/*
 * ResultReceiver that turns the result code and Bundle from an external-link launch into a
 * BillingResult for a LaunchExternalLinkResponseListener. Code 0 goes straight to the listener. A
 * null Bundle is handed to the client's zzaZ with a fixed result and reason. Otherwise the debug
 * message and error reason are read from the Bundle, an entry built by zzcy.zzb goes to zzbc, and
 * then the listener is called.
 */
package com.android.billingclient.api;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.google.android.gms.internal.play_billing.zzjd;
import com.google.android.gms.internal.play_billing.zzjk;

import java.util.Objects;

public final class zzbt extends ResultReceiver {

    public final LaunchExternalLinkResponseListener zza;

    public final BillingClientImpl zzb;

    /**
     * The handler chooses the thread that onReceiveResult runs on. The client must be non-null,
     * but the listener is not checked.
     */
    public zzbt(BillingClientImpl billingClient, Handler handler, LaunchExternalLinkResponseListener listener) {
        super(handler);
        this.zza = listener;
        Objects.requireNonNull(billingClient);
        this.zzb = billingClient;
    }

    @Override
    public final void onReceiveResult(int resultCode, Bundle resultData) {
        BillingResult.Builder resultBuilder = BillingResult.newBuilder();
        resultBuilder.setResponseCode(resultCode);
        LaunchExternalLinkResponseListener listener = this.zza;
        if (resultCode == 0) {
            listener.onLaunchExternalLinkResponse(resultBuilder.build());
            return;
        }
        BillingClientImpl billingClient = this.zzb;
        if (resultData == null) {
            billingClient.zzaZ(listener, zzdc.zzh, zzjd.NULL_BUNDLE_IN_LAUNCH_EXTERNAL_LINK_RESULT_RECEIVER, null);
            return;
        }
        String debugMessage = com.google.android.gms.internal.play_billing.zzc.zzk(resultData, "BillingClient");
        resultBuilder.setDebugMessage(debugMessage);
        int errorReason = resultData.getInt("INTERNAL_LOG_ERROR_REASON");
        // A missing or zero reason key (getInt returns 0) falls back to
        // BILLING_RESULT_RECEIVED_FROM_PHONESKY.
        zzjd failureReason = errorReason != 0 ? zzjd.zzb(errorReason) : zzjd.BILLING_RESULT_RECEIVED_FROM_PHONESKY;
        BillingResult build = resultBuilder.build();
        String string = resultData.getString("INTERNAL_LOG_ERROR_ADDITIONAL_DETAILS");
        int logValue = zzcy.zza;
        billingClient.zzbc(zzcy.zzb(failureReason, 37, build, string, zzjk.BROADCAST_ACTION_UNSPECIFIED));
        listener.onLaunchExternalLinkResponse(resultBuilder.build());
    }
}
