// Stand-in for Google Mobile Ads' ad overlay (ads.internal.overlay.zzm; ad services are not rebuilt): the webview it
// shows.
package com.google.android.gms.ads.internal.overlay;

import com.google.android.gms.internal.ads.zzclm;

public class zzm {
    public zzclm zzd;
}
