// Stand-in for Play services measurement's trigger URI registrar (measurement.internal.zzlj; Play
// services is not rebuilt): runs on its worker, keeps the URIs waiting (zzy), whether one is being
// registered (zzi), the retry delay in seconds (zzj) and its retry task (zzk), and the component
// holder (scion). There is no registration service, so zzz$1 starts nothing; zzC, which logs an event,
// writes it to the Android log, as no measurement service takes it.
package com.google.android.gms.measurement.internal;

import android.os.Bundle;
import android.util.Log;

import java.util.ArrayDeque;
import java.util.Queue;

public final class zzlj extends zzhz {
    public final Object scion;
    private final Queue<zzoh> pending = new ArrayDeque<>();
    public boolean zzi;
    public boolean zzn;
    public int zzj = 1;
    public zzju zzk;

    public zzlj(Thread worker, zzic scion) {
        super(worker);
        this.scion = scion;
    }

    public Queue<zzoh> zzy() {
        return pending;
    }

    public void zzz$1() {
    }

    public void zzC(String origin, String name, Bundle params, boolean flag1, boolean flag2, long timestampMillis) {
        Log.d("Measurement", origin + " " + name + " " + params + " at " + timestampMillis);
    }
}
