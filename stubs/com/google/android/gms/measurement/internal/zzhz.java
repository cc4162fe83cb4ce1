// Stand-in for Play services measurement's worker (measurement.internal.zzhz; Play services is not
// rebuilt): zzg checks that the call runs on the worker's thread.
package com.google.android.gms.measurement.internal;

public class zzhz {
    private final Thread worker;

    public zzhz(Thread worker) {
        this.worker = worker;
    }

    public void zzg() {
        if (Thread.currentThread() != worker) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }
}
