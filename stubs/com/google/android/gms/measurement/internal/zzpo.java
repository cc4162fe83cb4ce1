// Stand-in for the measurement event listener (measurement.internal.zzpo; Play services is not rebuilt): told of an event.
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

public interface zzpo {
    void zza(String origin, String name, Bundle params);
}
