// Stand-in for Play Billing's service callback (zzbz; the billing service is not rebuilt) that would
// show the alternative-billing-only information dialog over the activity. No service calls back
// here, so the caller's timeout answers instead.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Binder;
import android.os.ResultReceiver;

import java.lang.ref.WeakReference;

public final class zzbz extends Binder {
    public zzbz(WeakReference<Activity> activity, ResultReceiver receiver) {
    }
}
