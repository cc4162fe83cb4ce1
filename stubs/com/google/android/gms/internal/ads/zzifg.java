// Stand-in for Google Mobile Ads' internal message builder zzifg (ad services are not rebuilt):
// holds the message being built (zza); zzbg readies it for changes, zzbm gives it.
package com.google.android.gms.internal.ads;

public final class zzifg {
    public final Object zza;

    public zzifg(Object message) {
        this.zza = message;
    }

    public void zzbg() {
    }

    public Object zzbm() {
        return zza;
    }
}
