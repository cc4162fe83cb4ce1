// Stand-in for Play services' client base (Play services is not rebuilt): the connected service's
// interface, which a call made on the client uses.
package com.google.android.gms.common.internal;

import android.os.DeadObjectException;

public class BaseGmsClient {
    private final Object service;

    public BaseGmsClient(Object service) {
        this.service = service;
    }

    /** The service interface; a client with none is not connected. */
    public Object getService() throws DeadObjectException {
        if (service == null) {
            throw new DeadObjectException();
        }
        return service;
    }
}
