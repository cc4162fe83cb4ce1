package com.google.android.gms.internal.playcore_hsdp;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base class for Binder stubs implementing AIDL-style interfaces.
 * These generally replicate the semantics of generated AIDL interface implementations.
 */
public abstract class BaseStub extends Binder implements IInterface {

	public BaseStub(String interfaceDescriptor) {
		// Registers this object so that in-process queryLocalInterface calls get it directly
		// instead of a proxy.
		attachInterface(this, interfaceDescriptor);
	}

	@Override
	public final IBinder asBinder() {
		return this;
	}

	@Override
	public final boolean onTransact(int code, Parcel data, Parcel reply,
			int flags) throws RemoteException {
		// Codes up to 0xffffff are the user call range and must carry this interface's token, or
		// enforceInterface throws. Higher codes are system transactions, which go to Binder's
		// default handling first.
		if (code <= 0xffffff) {
			data.enforceInterface(getInterfaceDescriptor());
		} else if (super.onTransact(code, data, reply, flags)) {
			// Super class has handled the invocation.  Don't call dispatchTransact().
			return true;
		}
		return dispatchTransact(code, data, reply, flags);
	}

	/**
	 * Dispatches a transaction call. Subclasses override this; the base version throws.
	 */
	public boolean dispatchTransact(
			int code, Parcel data, Parcel reply, int flags) throws RemoteException {
		throw null;
	}
}
