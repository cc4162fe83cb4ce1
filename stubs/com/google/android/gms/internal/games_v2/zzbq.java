// Stand-in for Play Games' sign-in state (games_v2.zzbq; Play services is not rebuilt): zzm sets the state, zzd holds the
// pending sign-in's task source and zzs hands back the task that that source completes.
package com.google.android.gms.internal.games_v2;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.atomic.AtomicReference;

public class zzbq {
    public final Object zza = new Object();
    public final AtomicReference<TaskCompletionSource> zzd = new AtomicReference<>(new TaskCompletionSource());
    public int state;

    public void zzm(int state) {
        this.state = state;
    }

    public static Task zzs(Object lock, TaskCompletionSource source) {
        synchronized (lock) {
            return source.getTask();
        }
    }
}
