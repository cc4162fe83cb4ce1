// Stand-in for a Play services measurement delayed task (measurement.internal.zzju; Play services is
// not rebuilt): zzb runs the registrar's next registration after the delay.
package com.google.android.gms.measurement.internal;

import android.os.Handler;
import android.os.Looper;

public final class zzju implements Runnable {
    private final zzlj service;

    public zzju(zzlj service, zzic scion, int classId) {
        this.service = service;
    }

    public void zzb(long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(this, delayMillis);
    }

    @Override
    public void run() {
        service.zzz$1();
    }
}
