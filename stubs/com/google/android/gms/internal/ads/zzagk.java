// Stand-in for Google Mobile Ads' internal extractor output zzagk (ad services are not rebuilt):
// a track by id and type (zzs), the end of the tracks (zzv) and the seek map (zzw).
package com.google.android.gms.internal.ads;

public interface zzagk {
    zzaht zzs(int id, int type);

    void zzv();

    void zzw(zzahk seekMap);
}
