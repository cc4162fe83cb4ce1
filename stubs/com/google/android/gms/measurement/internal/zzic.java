// Stand-in for Play services measurement's component holder (measurement.internal.zzic; Play
// services is not rebuilt): its worker (zzi); zzP checks that a component was made.
package com.google.android.gms.measurement.internal;

public class zzic {
    public zzhz zzi;

    public static void zzP(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
