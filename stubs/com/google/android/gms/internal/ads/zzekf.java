// Stand-in for Google Mobile Ads' internal zzekf (ad services are not rebuilt): holds the ads
// settings (type) that the offline signal writer reads.
package com.google.android.gms.internal.ads;

public class zzekf {
    public Object type;
}
