// Stand-in for Play services' binder proxy base (gms.internal.fido.zza; Play services is not
// rebuilt), on its readable twin playcore_hsdp.BaseProxy: zzt starts a call's parcel with the
// interface token, zzw sends it one-way.
package com.google.android.gms.internal.fido;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.playcore_hsdp.BaseProxy;

public class zza extends BaseProxy {
    public zza(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }

    public final Parcel zzt() {
        return newInterfaceParcel();
    }

    public final void zzw(int code, Parcel data) {
        try {
            transactRemote(code, data);
        } catch (RemoteException e) {
            throw e.rethrowAsRuntimeException();
        }
    }
}
