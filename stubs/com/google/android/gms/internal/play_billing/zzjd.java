// Stand-in for Play Billing's failure-reason log codes (play_billing.zzjd; the billing service is
// not rebuilt): the reasons the internals log. A reason travels in a bundle as its number, its
// position counted from 1, since 0 there means none.
package com.google.android.gms.internal.play_billing;

public enum zzjd {
    SERVICE_CONNECTION_NOT_READY,
    SERVICE_RESET_TO_NULL,
    SERVICE_CALL_EXCEPTION,
    EXECUTE_ASYNC_TIMEOUT,
    API_VERSION_NOT_V9,
    EMPTY_PURCHASE_TOKEN,
    ACKNOWLEDGE_PURCHASE_SERVICE_CALL_EXCEPTION,
    LAUNCH_BILLING_FLOW_EXCEPTION,
    SHOW_ALTERNATIVE_BILLING_ONLY_DIALOG_SERVICE_CALL_EXCEPTION,
    ALTERNATIVE_BILLING_ONLY_NOT_SUPPORTED,
    CREATE_ALTERNATIVE_BILLING_ONLY_TOKEN_SERVICE_CALL_EXCEPTION,
    IS_ALTERNATIVE_BILLING_ONLY_AVAILABLE_SERVICE_CALL_EXCEPTION,
    EXTERNAL_OFFER_NOT_SUPPORTED,
    CREATE_EXTERNAL_PAYMENT_REPORTING_DETAILS_SERVICE_CALL_EXCEPTION,
    BILLING_PROGRAM_NOT_SUPPORTED,
    GET_BILLING_CONFIG_NOT_SUPPORTED,
    GET_BILLING_CONFIG_SERVICE_CALL_EXCEPTION,
    LAUNCH_EXTERNAL_LINK_NOT_SUPPORTED,
    NULL_BUNDLE_IN_LAUNCH_EXTERNAL_LINK_RESULT_RECEIVER,
    BILLING_RESULT_RECEIVED_FROM_PHONESKY;

    public static zzjd zzb(int number) {
        zzjd[] reasons = values();
        return number > 0 && number <= reasons.length ? reasons[number - 1] : null;
    }
}
