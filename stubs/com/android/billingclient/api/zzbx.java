// Stand-in for Play Billing's service callback (zzbx; the billing service is not rebuilt) that would
// bring an alternative-billing-only or external-offer answer back to its listener. No service calls
// back here, so the caller's timeout answers instead.
package com.android.billingclient.api;

import android.os.Binder;

public final class zzbx extends Binder {
    public zzbx(Object listener, zzdl logger, int session) {
    }
}
