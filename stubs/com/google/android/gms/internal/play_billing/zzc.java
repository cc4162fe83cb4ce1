// Stand-in for Play Billing's internal helpers (play_billing.zzc; the billing service is not
// rebuilt): a result as a bundle and back, the library's entries in a request's extras, and the log.
package com.google.android.gms.internal.play_billing;

import android.os.Bundle;
import android.util.Log;

import com.android.billingclient.api.BillingResult;

public final class zzc {
    public static final int zza = 0;

    public static Bundle zzd(BillingResult result, zzjd reason) {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", result.getResponseCode());
        bundle.putString("DEBUG_MESSAGE", result.getDebugMessage());
        bundle.putInt("INTERNAL_LOG_ERROR_REASON", reason.ordinal() + 1);
        return bundle;
    }

    public static int zzb(Bundle bundle, String tag) {
        if (bundle == null) {
            zzo(tag, "No bundle came back from the billing service.");
            return 6;
        }
        return bundle.getInt("RESPONSE_CODE");
    }

    public static String zzk(Bundle bundle, String tag) {
        return bundle == null ? "" : bundle.getString("DEBUG_MESSAGE", "");
    }

    public static void zzc(String libraryVersion, String clientMetadata, Bundle extras, long clientMetadataValue) {
        extras.putString("PLAY_BILLING_LIBRARY_VERSION", libraryVersion);
        extras.putString("CLIENT_METADATA", clientMetadata);
        extras.putLong("CLIENT_METADATA_VALUE", clientMetadataValue);
    }

    public static void zzo(String tag, String message) {
        Log.w(tag, message);
    }

    public static void zzp(String tag, String message, Throwable e) {
        Log.w(tag, message, e);
    }
}
