// Stand-in for Google Mobile Ads' settings (ads.internal.util.zzg; ad services are not rebuilt):
// zzx tells the flag it was made with.
package com.google.android.gms.ads.internal.util;

public class zzg {
    private final boolean flag;

    public zzg(boolean flag) {
        this.flag = flag;
    }

    public boolean zzx() {
        return flag;
    }
}
