// Stand-in for Play Billing's connection to its service (zzbs; the billing service is not
// rebuilt): only the client it connects (zzb).
package com.android.billingclient.api;

import com.google.android.gms.internal.play_billing.zzp;

public final class zzbs {
    public final BillingClientImpl zzb;

    public zzbs(BillingClientImpl client, zzp listener) {
        this.zzb = client;
    }
}
