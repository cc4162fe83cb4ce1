// Stand-in for Play services' binder proxy base (gms.internal.fido.zza; Play services is not
// rebuilt), on its readable twin playcore_hsdp.BaseProxy: zzt and zza start a call's parcel with
// the interface token, zzw sends it one-way, zzc sends it and reads the answer's exception; zza
// and zzb are the binder and the interface token, for callers that write the call themselves.
package com.google.android.gms.internal.fido;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.playcore_hsdp.BaseProxy;

public class zza extends BaseProxy {
    public final IBinder zza;
    public final String zzb;

    public zza(IBinder binder, String descriptor) {
        super(binder, descriptor);
        this.zza = binder;
        this.zzb = descriptor;
    }

    public final Parcel zzt() {
        return newInterfaceParcel();
    }

    public final Parcel zza() {
        return newInterfaceParcel();
    }

    public final void zzc(int code, Parcel data) {
        Parcel reply = Parcel.obtain();
        try {
            asBinder().transact(code, data, reply, 0);
            reply.readException();
        } catch (RemoteException e) {
            throw e.rethrowAsRuntimeException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }

    public final void zzw(int code, Parcel data) {
        try {
            transactRemote(code, data);
        } catch (RemoteException e) {
            throw e.rethrowAsRuntimeException();
        }
    }
}
