// Stand-in for Play services measurement's component holder (measurement.internal.zzic; Play
// services is not rebuilt): its worker (zzi), logger (zzh), configuration (zzf) and storage (zzg);
// zzv() gives its app identity, whose zzj() is the app id; zzm is its clock. zzP and zzN check that
// a component was made.
package com.google.android.gms.measurement.internal;

import java.time.Clock;

public class zzic {
    public final Clock zzm = Clock.systemUTC();
    public zzhz zzi;
    public zzgu zzh;
    public zzal zzf;
    public zzhh zzg;
    public String appId;

    public static void zzP(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void zzN(Object component) {
        zzP(component);
    }

    public zzic zzv() {
        return this;
    }

    public String zzj() {
        return appId;
    }
}
