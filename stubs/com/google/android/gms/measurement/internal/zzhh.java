// Stand-in for Play services measurement's preferences holder (measurement.internal.zzhh; Play
// services is not rebuilt): zzd gives its shared preferences; zzi keeps the trigger URIs' sources and
// times as a bundle, which zzf reads back as a map from source to time.
package com.google.android.gms.measurement.internal;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.SparseArray;

public class zzhh {
    private final SharedPreferences preferences;
    public final BundleValue zzi = new BundleValue();

    public zzhh(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public SharedPreferences zzd() {
        return preferences;
    }

    public SparseArray zzf() {
        SparseArray<Long> sources = new SparseArray<>();
        Bundle bundle = zzi.value;
        int[] ids = bundle == null ? null : bundle.getIntArray("uriSources");
        long[] times = bundle == null ? null : bundle.getLongArray("uriTimestamps");
        for (int i = 0; ids != null && times != null && i < ids.length && i < times.length; i++) {
            sources.put(ids[i], times[i]);
        }
        return sources;
    }

    public static final class BundleValue {
        private Bundle value;

        public void zzb(Bundle bundle) {
            value = bundle;
        }
    }
}
