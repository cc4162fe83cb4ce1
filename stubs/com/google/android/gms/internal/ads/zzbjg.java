// Stand-in for Google Mobile Ads' flag list (internal.ads.zzbjg; ad services are not rebuilt): the signal webview's
// retry switch (off) and its attempt limit.
package com.google.android.gms.internal.ads;

public final class zzbjg {
    public static final zzbis zzlp = new zzbis(Boolean.FALSE);
    public static final zzbis zzlq = new zzbis(0);

    private zzbjg() {
    }
}
