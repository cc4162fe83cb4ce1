// Stand-in for the nearby UWB address parameters (internal.nearby.zzqq; Play services is not rebuilt).
package com.google.android.gms.internal.nearby;

public final class zzqq {
    public byte[] zza;
}
