// Stand-in for a Play services UWB status callback (gms.internal.nearby.zzrk; Play services is not
// rebuilt): a binder that completes its task when the service answers.
package com.google.android.gms.internal.nearby;

import android.os.Binder;
import android.os.Parcel;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class zzrk extends Binder {
    private final TaskCompletionSource source;

    public zzrk(TaskCompletionSource source) {
        this.source = source;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        source.setResult(null);
        return true;
    }
}
