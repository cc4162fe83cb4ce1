// Stand-in for Play services measurement's event interceptor (measurement.internal.zzjp; Play
// services is not rebuilt): sees each event before it is logged.
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

public interface zzjp {
    void interceptEvent(String origin, String name, Bundle params, long timestamp);
}
