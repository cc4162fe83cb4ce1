// Stand-in for Play Billing's service callback (the billing service is not rebuilt) that would
// bring a billing program's availability or reporting details back to its listener. No service
// calls back here, so the caller's timeout answers instead.
package com.android.billingclient.api;

import android.os.Binder;

import java.util.concurrent.ExecutorService;

public final class IsBillingProgramAvailableDelegateToBackendCallback extends Binder {
    public IsBillingProgramAvailableDelegateToBackendCallback(Object listener, int billingProgram, zzdl logger, int session, ExecutorService executor) {
    }
}
