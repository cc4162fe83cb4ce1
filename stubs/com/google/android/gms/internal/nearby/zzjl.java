// Stand-in for a Play services nearby request (gms.internal.nearby.zzjl; Play services is not
// rebuilt): carries one string (zza), written into the call's parcel.
package com.google.android.gms.internal.nearby;

import android.os.Parcel;
import android.os.Parcelable;

public final class zzjl implements Parcelable {
    public String zza;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(zza);
    }
}
