// Stand-in for Google Mobile Ads' ad webview (internal.ads.zzclm; ad services are not rebuilt): zzI is told that a page
// finished loading.
package com.google.android.gms.internal.ads;

public interface zzclm {
    void zzI();
}
