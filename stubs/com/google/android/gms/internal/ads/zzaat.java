// Stand-in for Google Mobile Ads' internal zzaat (ad services are not rebuilt): makes a track
// group's entries for a renderer.
package com.google.android.gms.internal.ads;

public interface zzaat {
    zzgzh zza(int rendererIndex, zzbg group, int[] supports);
}
