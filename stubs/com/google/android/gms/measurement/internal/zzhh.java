// Stand-in for Play services measurement's preferences holder (measurement.internal.zzhh; Play
// services is not rebuilt): zzd gives its shared preferences.
package com.google.android.gms.measurement.internal;

import android.content.SharedPreferences;

public class zzhh {
    private final SharedPreferences preferences;

    public zzhh(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public SharedPreferences zzd() {
        return preferences;
    }
}
