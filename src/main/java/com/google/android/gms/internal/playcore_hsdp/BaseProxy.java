/*
 * Wraps a remote binder so subclasses can send one-way calls: newInterfaceParcel starts each
 * request with the interface token the receiver checks, then transactRemote sends it.
 */
package com.google.android.gms.internal.playcore_hsdp;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base class for proxies, which simply handle marshalling to a remote implementation of an
 * interface.
 */
public abstract class BaseProxy implements IInterface {

	private final IBinder binder;
	private final String interfaceDescriptor;

	public BaseProxy(IBinder binder, String interfaceDescriptor) {
		this.binder = binder;
		this.interfaceDescriptor = interfaceDescriptor;
	}

	@Override
	public final IBinder asBinder() {
		return binder;
	}

	public final Parcel newInterfaceParcel() {
		Parcel data = Parcel.obtain();
		data.writeInterfaceToken(interfaceDescriptor);
		return data;
	}

	public final void transactRemote(int code, Parcel data) throws RemoteException {
		try {
			// The reply parcel is null because a one-way call returns without waiting for a
			// result.
			binder.transact(code, data, null, IBinder.FLAG_ONEWAY);
		} finally {
			// The parcel is recycled even if the call fails, so callers must not reuse it.
			data.recycle();
		}
	}
}
