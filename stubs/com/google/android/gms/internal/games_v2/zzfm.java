// Stand-in for Play Games' sign-in client (games_v2.zzfm) (Play services is not rebuilt): holds the service proxy it was made with; with none, getService
// throws as a dead binder would.
package com.google.android.gms.internal.games_v2;

import android.os.DeadObjectException;
import android.os.IInterface;

public class zzfm {
    private final IInterface service;

    public zzfm(IInterface service) {
        this.service = service;
    }

    public IInterface getService() throws DeadObjectException {
        if (service == null) {
            throw new DeadObjectException();
        }
        return service;
    }
}
