// Stand-in for a Play services nearby call (gms.internal.nearby.zzig; Play services is not
// rebuilt): a call made on the nearby client.
package com.google.android.gms.internal.nearby;

import android.os.RemoteException;

public interface zzig {
    void zza(zzgy client) throws RemoteException;
}
