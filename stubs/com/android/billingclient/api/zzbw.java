// Stand-in for Play Billing's setup call in flight (zzbw; the billing service is not rebuilt): the
// client, the api the call is logged against, and zzg, which hands the setup result to the client's
// state listener.
package com.android.billingclient.api;

public final class zzbw {
    public final BillingClientImpl zza;
    public final int zze;

    public zzbw(BillingClientImpl client, int api) {
        this.zza = client;
        this.zze = api;
    }

    public void zzg(BillingResult result) {
        zza.zzH.onBillingSetupFinished(result);
    }
}
