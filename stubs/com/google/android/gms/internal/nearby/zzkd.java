// Stand-in for Play services' nearby service proxy (gms.internal.nearby.zzkd; Play services is not
// rebuilt): the nearby binder proxy; zzu sends a call.
package com.google.android.gms.internal.nearby;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class zzkd extends zza {
    public zzkd(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }

    public void zzu(int code, Parcel data) throws RemoteException {
        zzv(code, data);
    }
}
