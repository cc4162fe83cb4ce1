// Stand-in for Google Mobile Ads' internal offline signal record (zzbil$zzaf$zza; ad services are
// not rebuilt): zzz$1 gives a builder, zzas sets its value, zzaN writes it as protobuf field 1
// (with protobuf-java).
package com.google.android.gms.internal.ads;

import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

public final class zzbil$zzaf$zza {
    private long value;

    public static zzifg zzz$1() {
        return new zzifg(new zzbil$zzaf$zza());
    }

    public void zzas(long value) {
        this.value = value;
    }

    public byte[] zzaN() {
        byte[] bytes = new byte[CodedOutputStream.computeInt64Size(1, value)];
        try {
            CodedOutputStream output = CodedOutputStream.newInstance(bytes);
            output.writeInt64(1, value);
            output.checkNoSpaceLeft();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes;
    }
}
