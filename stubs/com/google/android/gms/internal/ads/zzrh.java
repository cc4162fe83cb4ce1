// Stand-in for the popup info that the compiler merged into Google Mobile Ads' internal zzrh (ad
// services are not rebuilt): the window token (zzf) and the location bundle (zza) that Play Games
// calls send along.
package com.google.android.gms.internal.ads;

import android.os.Bundle;

public final class zzrh {
    public Object zzf;
    private final Bundle info = new Bundle();

    public Bundle zza() {
        return info;
    }
}
