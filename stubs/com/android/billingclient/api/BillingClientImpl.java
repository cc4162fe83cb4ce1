// Stand-in for Play Billing's client (the billing service is not rebuilt): the state, flags and
// service its internals read, and the reports they make. It binds no Play Store service, so it is
// ready only when a test says so and nothing is ever bought through it. Each failure is logged
// under "BillingClient"; a listener that takes a result gets it too.
package com.android.billingclient.api;

import android.content.Context;

import com.google.android.gms.internal.play_billing.zzap;
import com.google.android.gms.internal.play_billing.zzc;
import com.google.android.gms.internal.play_billing.zzjd;
import com.google.android.gms.internal.play_billing.zzjk;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BillingClientImpl {
    private static final String TAG = "BillingClient";

    public final Object zza = new Object();
    public String zzc_2;
    public String zzd;
    public final Context zzg;
    public zzdl zzh;
    public zzap zzi;
    public int zzm;
    public boolean zzp;
    public boolean zzv;
    public boolean zzy;
    public boolean zzz;
    public boolean zzD;
    public BillingClientStateListener zzH;
    // The broadcast manager that holds the purchases listener (zzan reads it); none here.
    public zzab zzf;
    public long zzJ;
    // 0 disconnected, 1 connecting, 2 connected.
    private int connectionState;
    private ExecutorService executor;

    public BillingClientImpl(Context context) {
        this.zzg = context;
    }

    public boolean zzbl() {
        return connectionState == 2;
    }

    public void zzbg(int state) {
        connectionState = state;
    }

    // No Play Store service can be bound here, so a connection attempt ends at once, disconnected.
    public void zzbi(zzbs connection, int attempt) {
        zzc.zzo(TAG, "No billing service to connect to, attempt " + attempt + ".");
        new zzbr(connection, zzdc.zzj).run();
    }

    public synchronized void zzav() {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
    }

    public synchronized ExecutorService zzJ() {
        return executor;
    }

    public void zzbs(int api, BillingResult result, zzjd reason) {
        zzbc(zzcy.zzb(reason, api, result, null, zzjk.BROADCAST_ACTION_UNSPECIFIED));
    }

    public void zzbf(int api, BillingResult result, zzjd reason) {
        zzbs(api, result, reason);
    }

    public void zzbc(Object logRecord) {
        zzc.zzo(TAG, String.valueOf(logRecord));
    }

    public void zzaP(AcknowledgePurchaseResponseListener listener, BillingResult result, zzjd reason, Exception e) {
        report(3, result, reason, e);
        listener.onAcknowledgePurchaseResponse(result);
    }

    public void zzaY(BillingConfigResponseListener listener, BillingResult result, zzjd reason, Exception e) {
        report(13, result, reason, e);
        listener.onBillingConfigResponse(result, null);
    }

    public void zzaZ(LaunchExternalLinkResponseListener listener, BillingResult result, zzjd reason, Exception e) {
        report(37, result, reason, e);
        listener.onLaunchExternalLinkResponse(result);
    }

    public void zzaQ(AlternativeBillingOnlyAvailabilityListener listener, BillingResult result, zzjd reason, Exception e) {
        report(0, result, reason, e);
    }

    public void zzaR(BillingProgramAvailabilityListener listener, int billingProgram, BillingResult result, zzjd reason, Exception e) {
        report(0, result, reason, e);
    }

    public void zzaT(AlternativeBillingOnlyReportingDetailsListener listener, BillingResult result, zzjd reason, Exception e) {
        report(0, result, reason, e);
    }

    public void zzaU(BillingProgramReportingDetailsListener listener, BillingResult result, zzjd reason, Exception e) {
        report(0, result, reason, e);
    }

    public void zzaV(ExternalOfferReportingDetailsListener listener, BillingResult result, zzjd reason, Exception e) {
        report(0, result, reason, e);
    }

    public void zzaW(ExternalOfferAvailabilityListener listener, BillingResult result, zzjd reason, Exception e) {
        report(0, result, reason, e);
    }

    public void zzba(AlternativeBillingOnlyInformationDialogListener listener, BillingResult result, zzjd reason, Exception e) {
        report(0, result, reason, e);
    }

    // api 0: the call's api number is not known here.
    private void report(int api, BillingResult result, zzjd reason, Exception e) {
        zzbc(zzcy.zzb(reason, api, result, e == null ? null : zzcy.zza(e), zzjk.BROADCAST_ACTION_UNSPECIFIED));
    }
}
