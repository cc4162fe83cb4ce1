// Stand-in for Play services measurement's remote event interceptor (internal.measurement.zzda; Play
// services is not rebuilt): the app's interceptor across the binder.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.os.RemoteException;

public interface zzda {
    void zze(String origin, String name, Bundle params, long timestamp) throws RemoteException;
}
