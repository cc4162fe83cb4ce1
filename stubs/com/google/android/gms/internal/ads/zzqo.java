// Stand-in for the settings observer that the compiler merged into Google Mobile Ads' zzqo
// (media3's capabilities receiver; neither library can be had): it keeps what it would watch, a
// setting's URI through a content resolver, reporting on the handler.
package com.google.android.gms.internal.ads;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Handler;

public final class zzqo {
    public final Object zza;
    public final Handler zzb;
    public final ContentResolver zzc;
    public final Uri zzd;
    public final int zze;

    public zzqo(Object receiver, Handler handler, ContentResolver resolver, Uri uri, int classId) {
        this.zza = receiver;
        this.zzb = handler;
        this.zzc = resolver;
        this.zzd = uri;
        this.zze = classId;
    }
}
