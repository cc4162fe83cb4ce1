// Stand-in for a Play services UWB request (gms.internal.nearby.zzqm; Play services is not rebuilt):
// carries the callback binder (zza) that the service answers on.
package com.google.android.gms.internal.nearby;

import android.os.Parcel;
import android.os.Parcelable;

public final class zzqm implements Parcelable {
    public zzrk zza;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeStrongBinder(zza);
    }
}
