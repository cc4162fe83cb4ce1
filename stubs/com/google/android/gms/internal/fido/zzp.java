// Stand-in for Play services' FIDO client (internal.fido.zzp; Play services is not rebuilt): holds the service proxy it was
// made with; with none, getService throws as a dead binder would.
package com.google.android.gms.internal.fido;

import android.os.DeadObjectException;
import android.os.IInterface;

public class zzp {
    private final IInterface service;

    public zzp(IInterface service) {
        this.service = service;
    }

    public IInterface getService() throws DeadObjectException {
        if (service == null) {
            throw new DeadObjectException();
        }
        return service;
    }
}
