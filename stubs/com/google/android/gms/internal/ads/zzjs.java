// Stand-in for Google Mobile Ads' internal zzjs (ad services are not rebuilt): made with a context,
// which it keeps.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class zzjs {
    public final Context context;

    public zzjs(Context context) {
        this.context = context;
    }
}
