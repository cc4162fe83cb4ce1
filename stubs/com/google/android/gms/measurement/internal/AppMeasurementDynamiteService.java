// Stand-in for Play services' measurement service (Play services is not rebuilt): its component
// holder (zza), made once the service starts.
package com.google.android.gms.measurement.internal;

public class AppMeasurementDynamiteService {
    public zzic zza;
}
