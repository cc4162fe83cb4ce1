// Stand-in for Play services' FIDO service proxy (internal.fido.zzs; Play services is not rebuilt).
package com.google.android.gms.internal.fido;

import android.os.IBinder;

public class zzs extends zza {
    public zzs(IBinder binder) {
        super(binder, zzs.class.getName());
    }
}
