// Stand-in for the Play Games service proxy (games.internal.zzam; Play services is not rebuilt),
// on the binder proxy base fido.zza.
package com.google.android.gms.games.internal;

import android.os.IBinder;

import com.google.android.gms.internal.fido.zza;

public class zzam extends zza {
    public zzam(IBinder binder) {
        super(binder, zzam.class.getName());
    }
}
