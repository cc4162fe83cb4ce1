/*
 * Builds a NetworkCheckResult in one pass over the connectivity service. It reads four flags, then
 * adds a code from 11 to 14 for each flag that is set, always in the same order.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.List;

// Reads the device check's network signals from the connectivity service.
public final class NetworkChecker {

    public static NetworkCheckResult check(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // Having no active network counts as offline, and a null info makes roaming false rather
        // than failing.
        boolean offline = info == null || !info.isConnected();
        boolean roaming = info != null && info.isRoaming();
        boolean restricted = manager.getRestrictBackgroundStatus() == ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED;
        boolean limited = manager.isActiveNetworkMetered();
        // Codes follow the order 11, 12, 13, 14. For example, a roaming, metered connection gives
        // [12, 14], and a connected, unrestricted, unmetered one gives an empty list.
        List<Integer> codes = new ArrayList<>();
        if (offline) {
            codes.add(11);
        }
        if (roaming) {
            codes.add(12);
        }
        if (restricted) {
            codes.add(13);
        }
        if (limited) {
            codes.add(14);
        }
        return new NetworkCheckResult(offline, roaming, restricted, limited, codes);
    }
}
