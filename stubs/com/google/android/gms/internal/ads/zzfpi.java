// Stand-in for Google Mobile Ads' internal zzfpi (ad services are not rebuilt): a function of one
// value, run on a database by the ad-quality SDK's merged TokenCache.
package com.google.android.gms.internal.ads;

public interface zzfpi {
    Object zza(Object value);
}
