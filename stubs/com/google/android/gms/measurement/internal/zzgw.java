// Stand-in for the measurement network callback (measurement.internal.zzgw; Play services is not rebuilt): told how a
// request ended.
package com.google.android.gms.measurement.internal;

import java.util.Map;

public interface zzgw {
    void zza(String url, int status, Throwable error, byte[] body, Map headers);
}
