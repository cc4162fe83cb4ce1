// Stand-in for Play services' parcel helper (gms.internal.nearby.zzc; Play services is not rebuilt):
// zze writes a parcelable after a presence flag.
package com.google.android.gms.internal.nearby;

import android.os.Parcel;
import android.os.Parcelable;

public final class zzc {
    public static void zze(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }
}
