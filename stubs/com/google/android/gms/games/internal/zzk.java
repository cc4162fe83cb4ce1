// Stand-in for Play Games' sign-in callback binder (games.internal.zzk) (Play services is not rebuilt): a call back from the service completes the task.
package com.google.android.gms.games.internal;

import android.os.Binder;
import android.os.Parcel;

import com.google.android.gms.internal.games_v2.zzer;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class zzk extends Binder {
    public final zzer request;
    private final TaskCompletionSource source;

    public zzk(zzer request, TaskCompletionSource source) {
        this.request = request;
        this.source = source;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        source.setResult(null);
        return true;
    }
}
