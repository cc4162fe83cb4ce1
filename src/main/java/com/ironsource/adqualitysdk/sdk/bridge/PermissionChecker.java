/*
 * Checks whether the calling process or the app holds INTERNET and ACCESS_NETWORK_STATE, and adds
 * a code for each one missing: 1 for internet, 2 for network state.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

// The device check's permission signals: internet and network-state access.
public final class PermissionChecker {

    public static PermissionResult check(Context context) {
        boolean granted = context.checkCallingOrSelfPermission(Manifest.permission.INTERNET) == PackageManager.PERMISSION_GRANTED;
        boolean allowed = context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED;
        // With both granted the list is empty, and with both missing it is [1, 2].
        List<Integer> codes = new ArrayList<>();
        if (!granted) {
            codes.add(1);
        }
        if (!allowed) {
            codes.add(2);
        }
        return new PermissionResult(granted, allowed, codes);
    }
}
