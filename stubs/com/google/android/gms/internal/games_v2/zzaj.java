// Stand-in for Play Games' service proxy (games_v2.zzaj; Play services is not rebuilt).
package com.google.android.gms.internal.games_v2;

import android.os.IBinder;

import com.google.android.gms.internal.fido.zza;

public class zzaj extends zza implements zzal {
    public zzaj(IBinder binder) {
        super(binder, zzaj.class.getName());
    }
}
