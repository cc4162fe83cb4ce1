// Stand-in for Play services' app set id client (internal.appset.zzr; Play services is not rebuilt): asks for the id, with
// zzb the client to fall back on.
package com.google.android.gms.internal.appset;

import com.google.android.gms.tasks.Task;

public abstract class zzr {
    public zzr zzb;

    public abstract Task getAppSetIdInfo();
}
