// Stand-in for a Play Games callback binder (games.internal.zzn; Play services is not rebuilt): the
// service's answer completes the call's task, with no result.
package com.google.android.gms.games.internal;

import android.os.Binder;
import android.os.Parcel;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class zzn extends Binder {
    private final TaskCompletionSource source;
    public final int kind;

    public zzn(TaskCompletionSource source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        source.setResult(null);
        return true;
    }
}
