// Stand-in for Google Mobile Ads' event sink (internal.ads.zzcgo; ad services are not rebuilt): handed an ad event.
package com.google.android.gms.internal.ads;

public interface zzcgo {
    void zzd(zzaub event);
}
