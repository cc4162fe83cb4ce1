// Stand-in for Google Mobile Ads' internal extractor input zzagi (ad services are not rebuilt):
// the members the ad-quality SDK's merged TokenCache passes on.
package com.google.android.gms.internal.ads;

import java.io.IOException;

public interface zzagi {
    int zza(byte[] target, int offset, int length) throws IOException;

    boolean zzb(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException;

    void zzc(byte[] target, int offset, int length) throws IOException;

    int zzd() throws IOException;

    boolean zze(int length, boolean allowEndOfInput) throws IOException;

    void zzf(int length) throws IOException;

    int zzg(byte[] target, int offset, int length) throws IOException;

    boolean zzh(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException;

    void zzi(byte[] target, int offset, int length) throws IOException;

    void zzk(int length) throws IOException;

    void zzl();

    long zzm();

    long zzn();

    long zzo();
}
