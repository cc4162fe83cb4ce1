// Stand-in for Play services' RemoteCall (Play services is not rebuilt): a call made on a client,
// completing the given TaskCompletionSource.
package com.google.android.gms.common.api.internal;

import android.os.RemoteException;

public interface RemoteCall {
    void accept(Object client, Object source) throws RemoteException;
}
