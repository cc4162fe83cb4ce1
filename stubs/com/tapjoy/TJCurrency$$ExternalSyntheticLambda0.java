// Stand-in for the compiler-made lambda that Tapjoy's TJCurrency shares with profileinstaller's
// profile writer (neither library can be had): run on the writer's executor, it hands the writer's
// result code and data to the writer's diagnostics callback.
package com.tapjoy;

import androidx.profileinstaller.ProfileInstaller$DiagnosticsCallback;

import com.android.billingclient.api.zzab;

import java.io.Serializable;

public final class TJCurrency$$ExternalSyntheticLambda0 implements Runnable {
    public final zzab f$0;
    public final int f$1;
    public final Serializable f$2;

    public TJCurrency$$ExternalSyntheticLambda0(zzab writer, int code, Serializable data, int classId) {
        this.f$0 = writer;
        this.f$1 = code;
        this.f$2 = data;
    }

    @Override
    public void run() {
        ((ProfileInstaller$DiagnosticsCallback) f$0.zzb).onResultReceived(f$1, f$2);
    }
}
