// Stand-in for Google Mobile Ads' internal seek map wrapper zzahq (ad services are not rebuilt):
// the seek map that the ad-quality SDK's TokenCache hands on, kept with the output it belongs to.
package com.google.android.gms.internal.ads;

public final class zzahq implements zzahk {
    public final Object output;
    public final zzahk seekMap;
    public final zzahk delegate;

    public zzahq(Object output, zzahk seekMap, zzahk delegate) {
        this.output = output;
        this.seekMap = seekMap;
        this.delegate = delegate;
    }
}
