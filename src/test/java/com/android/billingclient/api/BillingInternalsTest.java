/*
 * Robolectric tests that call BillingClientImpl's package-private members directly. One test walks
 * a purchase acknowledgement through each check in turn, and expects a fixed result object and one
 * logged reason for each failure. The other runs the client's timeout runnables, and expects each
 * to log EXECUTE_ASYNC_TIMEOUT and to answer any recording listener with zzdc.zzk. Log lines are
 * counted under the tag BillingClient through ShadowLog.
 */
package com.android.billingclient.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.os.Binder;
import android.os.Bundle;

import com.google.android.gms.internal.play_billing.zzan;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class BillingInternalsTest {
    private final BillingClientImpl client = new BillingClientImpl(RuntimeEnvironment.getApplication());
    private final List<BillingResult> results = new ArrayList<>();

    /**
     * Runs the acknowledgement synchronously through call(). The listener appends to results, and
     * exactly one result per call is required.
     */
    private BillingResult acknowledge(String token) {
        results.clear();
        new zzaj(client, results::add, new AcknowledgePurchaseParams(token)).call();
        assertEquals(1, results.size());
        return results.get(0);
    }

    private long logsWith(String reason) {
        return ShadowLog.getLogsForTag("BillingClient").stream().filter(log -> log.msg.contains(reason)).count();
    }

    @Test
    public void acknowledgeChecksReadinessTokenAndSupportBeforeTheService() {
        // The checks run in a fixed order, and each step below removes one cause. First the
        // connection is not ready. After zzbg(2) the empty token is refused. A real token then
        // fails while zzp is false. With zzp set, it fails because zzi is null.
        assertSame(zzdc.zzj, acknowledge(""));
        client.zzbg(2);
        assertSame(zzdc.zzg, acknowledge(""));
        assertSame(zzdc.zza, acknowledge("token"));
        client.zzp = true;
        assertSame(zzdc.zzj, acknowledge("token"));
        // The stubbed service answers RESPONSE_CODE 0 with a debug message, and both pass straight
        // into the returned BillingResult.
        client.zzi = new zzan(new Binder()) {
            @Override
            public Bundle zzd(Bundle extras, String packageName, String purchaseToken) {
                Bundle response = new Bundle();
                response.putInt("RESPONSE_CODE", 0);
                response.putString("DEBUG_MESSAGE", "acknowledged " + purchaseToken);
                return response;
            }
        };
        BillingResult done = acknowledge("token");
        assertEquals(0, done.getResponseCode());
        assertEquals("acknowledged token", done.getDebugMessage());
        // A stub that does not override the call yields the failure result again, logged as a
        // service call exception.
        client.zzi = new zzan(new Binder());
        assertSame(zzdc.zzj, acknowledge("token"));
        // Five failures give five reasons, and each is logged exactly once.
        for (String reason : new String[] {"SERVICE_CONNECTION_NOT_READY", "EMPTY_PURCHASE_TOKEN", "API_VERSION_NOT_V9", "SERVICE_RESET_TO_NULL", "ACKNOWLEDGE_PURCHASE_SERVICE_CALL_EXCEPTION"}) {
            assertEquals(reason, 1, logsWith(reason));
        }
    }

    @Test
    public void timeoutsReportTheServiceTimeout() {
        // Collects the results from the timeout listeners as well as the one received by the
        // client's state listener zzH.
        List<Object> answers = new ArrayList<>();
        client.zzH = new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult result) {
                answers.add(result);
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        };
        client.zzbg(2);
        // There are nine runnables, but only four results are expected: from the three given
        // answers::add and from the state listener zzH. The other five get listeners that
        // implement no methods.
        Runnable[] timeouts = {
            new zzak(client, answers::add),
            new zzar(client, (result, config) -> answers.add(result)),
            new zzat(client, answers::add),
            new zzbv(new zzbw(client, 6)),
            new zzae(client, new ExternalOfferAvailabilityListener() {}),
            new zzai(client, new AlternativeBillingOnlyInformationDialogListener() {}),
            new zzap(client, new BillingProgramReportingDetailsListener() {}),
            new zzav(client, new AlternativeBillingOnlyReportingDetailsListener() {}),
            new zzay(client, new AlternativeBillingOnlyAvailabilityListener() {}),
        };
        for (Runnable timeout : timeouts) {
            timeout.run();
        }
        assertEquals(List.of(zzdc.zzk, zzdc.zzk, zzdc.zzk, zzdc.zzk), answers);
        // After the timeouts, zzbl() reports false.
        assertFalse(client.zzbl());
        assertEquals(timeouts.length, logsWith("EXECUTE_ASYNC_TIMEOUT"));
    }
}
