// Stand-in for Play Billing's service callback (zzcc; the billing service is not rebuilt) that would
// launch an external link over the activity. No service calls back here, so the caller's timeout
// answers instead.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Binder;

import java.lang.ref.WeakReference;

public final class zzcc extends Binder {
    public zzcc(BillingClientImpl client, WeakReference<Activity> activity, LaunchExternalLinkResponseListener listener) {
    }
}
