// Stand-in for Play services' UWB service proxy (gms.internal.nearby.zzos; Play services is not
// rebuilt): the nearby binder proxy.
package com.google.android.gms.internal.nearby;

import android.os.IBinder;

public final class zzos extends zza {
    public zzos(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }
}
