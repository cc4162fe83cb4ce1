// Stand-in for the measurement uploader (measurement.internal.zzpg; Play services is not rebuilt): zzX is told how an
// upload ended.
package com.google.android.gms.measurement.internal;

import java.util.Map;

public abstract class zzpg {
    public abstract void zzX(String url, int status, Throwable error, byte[] body, Map headers);
}
