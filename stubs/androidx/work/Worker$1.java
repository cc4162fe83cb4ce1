// Stand-in for the Play Games client's delayed flush of event increments, which the compiler
// merged under androidx.work's Worker$1 (Play services is not rebuilt). Class id 21, the only one
// called, flushes a games.internal.zzt counter; with no games service to send them to, the
// increments are dropped and the next increment schedules a new flush.
package androidx.work;

import com.google.android.gms.games.internal.zzt;

public final class Worker$1 implements Runnable {
    private final Object target;
    private final int classId;

    public Worker$1(Object target, int classId) {
        this.target = target;
        this.classId = classId;
    }

    @Override
    public void run() {
        if (classId == 21) {
            zzt counter = (zzt) target;
            synchronized (counter.zzb) {
                counter.zzc = false;
                counter.zzd.clear();
            }
        }
    }
}
