// Stand-in for Play Billing's service callback (zzca; the billing service is not rebuilt) that would
// bring the billing config back to its listener. No service calls back here, so the caller's
// timeout answers instead.
package com.android.billingclient.api;

import android.os.Binder;

public final class zzca extends Binder {
    public zzca(BillingConfigResponseListener listener, zzdl logger, int session) {
    }
}
