// Stand-in for Google Mobile Ads' internal zzasc, into which the compiler merged media3's
// DataSpec.Builder (ad services are not rebuilt): a spec's uri (zza), body (zzb), headers (zzc),
// key (zzd), HTTP method (zze), position (zzf), flags (zzg) and length (zzh).
package com.google.android.gms.internal.ads;

public final class zzasc {
    public Object zza;
    public Object zzb;
    public Object zzc;
    public Object zzd;
    public int zze;
    public long zzf;
    public int zzg;
    public long zzh;
}
