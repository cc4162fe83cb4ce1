// Stand-in for Google Mobile Ads' internal zzaoc (ad services are not rebuilt): a track output
// wrapped with its DRM data; zzi is set once the tracks have ended.
package com.google.android.gms.internal.ads;

public final class zzaoc implements zzaht {
    public final zzaht output;
    public final zzanx drmData;
    public boolean zzi;

    public zzaoc(zzaht output, zzanx drmData) {
        this.output = output;
        this.drmData = drmData;
    }
}
