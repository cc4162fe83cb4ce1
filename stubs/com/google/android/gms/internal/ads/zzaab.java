// Stand-in for Google Mobile Ads' internal zzaab (ad services are not rebuilt): one track's entry
// of a track selection, keeping what it was made with.
package com.google.android.gms.internal.ads;

public final class zzaab {
    public final int rendererIndex;
    public final zzbg group;
    public final int trackIndex;
    public final zzaaq parameters;
    public final int support;
    public final boolean flag;
    public final zzaak shared;

    public zzaab(int rendererIndex, zzbg group, int trackIndex, zzaaq parameters, int support, boolean flag, zzaak shared) {
        this.rendererIndex = rendererIndex;
        this.group = group;
        this.trackIndex = trackIndex;
        this.parameters = parameters;
        this.support = support;
        this.flag = flag;
        this.shared = shared;
    }
}
