// Stand-in for Play services' parcel helpers (internal.fido.zzc; Play services is not rebuilt): callers only read
// $r8$clinit to have it loaded.
package com.google.android.gms.internal.fido;

public final class zzc {
    public static int $r8$clinit;

    private zzc() {
    }
}
