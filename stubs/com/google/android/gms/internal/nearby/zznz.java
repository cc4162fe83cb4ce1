// Stand-in for the nearby UWB call parameters (internal.nearby.zznz; Play services is not
// rebuilt): the callback and the address, written into the call's parcel in that order.
package com.google.android.gms.internal.nearby;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class zznz implements Parcelable {
    public IBinder zza;
    public zzqq zzb;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStrongBinder(zza);
        dest.writeByteArray(zzb == null ? null : zzb.zza);
    }
}
