// Stand-in for Google Mobile Ads' signal generator (nonagon.signalgeneration.zzap; ad services are not rebuilt): whether
// its webview came up (zzG), the attempts made (zzH), its event reporter (zzp) and zzT, which tries
// again.
package com.google.android.gms.ads.nonagon.signalgeneration;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class zzap {
    public final AtomicBoolean zzG = new AtomicBoolean();
    public final AtomicInteger zzH = new AtomicInteger();
    public Object zzp;

    public abstract void zzT();
}
