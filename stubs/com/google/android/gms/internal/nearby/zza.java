// Stand-in for Play services' nearby binder proxy base (gms.internal.nearby.zza; Play services is not
// rebuilt), on playcore_hsdp.BaseProxy: zza starts a call's parcel with the interface token, zzv
// sends it one-way.
package com.google.android.gms.internal.nearby;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.playcore_hsdp.BaseProxy;

public class zza extends BaseProxy {
    public zza(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }

    public final Parcel zza() {
        return newInterfaceParcel();
    }

    public final void zzv(int code, Parcel data) throws RemoteException {
        transactRemote(code, data);
    }
}
