// Stand-in for Play services' parcel helpers (games_v2.zzc; Play services is not rebuilt): a
// binder, and a bundle behind a presence flag. Callers read $r8$clinit only to have it loaded.
package com.google.android.gms.internal.games_v2;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

public final class zzc {
    public static int $r8$clinit;

    private zzc() {
    }

    public static void zzd(Parcel data, IBinder binder) {
        data.writeStrongBinder(binder);
    }

    public static void zzc(Parcel data, Bundle bundle) {
        if (bundle == null) {
            data.writeInt(0);
        } else {
            data.writeInt(1);
            bundle.writeToParcel(data, 0);
        }
    }
}
