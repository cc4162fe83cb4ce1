// Stand-in for Google Mobile Ads' internal zzaak (ad services are not rebuilt): the state shared by
// a track selection's entries.
package com.google.android.gms.internal.ads;

public final class zzaak {
    public final zzabc listener;
    public final zzaaq parameters;

    public zzaak(zzabc listener, zzaaq parameters) {
        this.listener = listener;
        this.parameters = parameters;
    }
}
