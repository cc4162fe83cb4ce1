// Stand-in for Play Billing's table of fixed results (zzdc; the billing service is not rebuilt):
// the results its internals report, with the library's public response codes (0 OK, -1 service
// disconnected, -2 feature not supported, -3 service timeout, 5 developer error, 6 error).
package com.android.billingclient.api;

public final class zzdc {
    public static final BillingResult zza = zza(-2, "The client's billing API version does not support this call.");
    public static final BillingResult zzg = zza(5, "Invalid purchase token.");
    public static final BillingResult zzh = zza(6, "The billing service call failed.");
    public static final BillingResult zzj = zza(-1, "The billing service is not connected.");
    public static final BillingResult zzk = zza(-3, "The billing service call timed out.");
    public static final BillingResult zzt = zza(-2, "External offers are not supported.");
    public static final BillingResult zzy = zza(-2, "Getting the billing config is not supported.");
    public static final BillingResult zzC = zza(-2, "Alternative billing only is not supported.");
    public static final BillingResult zzF = zza(-2, "The billing program is not supported.");
    public static final BillingResult zzG = zza(-2, "Launching an external link is not supported.");

    public static BillingResult zza(int responseCode, String debugMessage) {
        return BillingResult.newBuilder().setResponseCode(responseCode).setDebugMessage(debugMessage).build();
    }
}
