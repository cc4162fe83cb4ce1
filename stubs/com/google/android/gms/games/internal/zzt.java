// Stand-in for the Play Games event counter (games.internal.zzt; Play services is not rebuilt):
// the increments by event id (zzd) under the lock zzb, whether a flush is scheduled (zzc), and the
// main-thread handler that runs it (zza$1).
package com.google.android.gms.games.internal;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public final class zzt {
    public final zzah client;
    public final Object zzb = new Object();
    public boolean zzc;
    public final Handler zza$1 = new Handler(Looper.getMainLooper());
    public final HashMap zzd = new HashMap();

    public zzt(zzah client) {
        this.client = client;
    }
}
