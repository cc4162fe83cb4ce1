// Stand-in for media3's DataSpec (media3 can't be had: Google Maven only): what to read and how.
// buildUpon hands its values to a builder (the compiler merged media3's builder into Play services'
// zzasc) from which the caller makes the next spec.
package androidx.media3.datasource;

import android.net.Uri;

import com.google.android.gms.internal.ads.zzasc;

import java.util.Map;

public final class DataSpec {
    public final Uri uri;
    public final int httpMethod;
    public final byte[] httpBody;
    public final Map<String, String> httpRequestHeaders;
    public final long position;
    public final long length;
    public final String key;
    public final int flags;

    public DataSpec(Uri uri, int httpMethod, byte[] httpBody, Map<String, String> httpRequestHeaders,
            long position, long length, String key, int flags) {
        this.uri = uri;
        this.httpMethod = httpMethod;
        this.httpBody = httpBody;
        this.httpRequestHeaders = httpRequestHeaders;
        this.position = position;
        this.length = length;
        this.key = key;
        this.flags = flags;
    }

    public zzasc buildUpon() {
        zzasc builder = new zzasc();
        builder.zza = uri;
        builder.zze = httpMethod;
        builder.zzb = httpBody;
        builder.zzc = httpRequestHeaders;
        builder.zzf = position;
        builder.zzh = length;
        builder.zzd = key;
        builder.zzg = flags;
        return builder;
    }
}
