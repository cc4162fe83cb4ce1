// Stand-in for Play services' FIDO callback binder (fido2.zzf; Play services is not rebuilt): a call back from the service
// completes the task.
package com.google.android.gms.fido.fido2;

import android.os.Binder;
import android.os.Parcel;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class zzf extends Binder {
    private final TaskCompletionSource source;
    public final int kind;

    public zzf(TaskCompletionSource source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        source.setResult(null);
        return true;
    }
}
