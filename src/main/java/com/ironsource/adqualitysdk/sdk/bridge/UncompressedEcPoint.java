package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.Arrays;

import okio.Buffer$$ExternalSyntheticBUOutline0;

public final class UncompressedEcPoint {
    public final byte[] encodedPoint;

    public UncompressedEcPoint(byte[] bArr) {
        if (bArr.length != 65) {
            throw new IllegalArgumentException(StringFog.decrypt("", "") + bArr.length);
        } else if (bArr[0] != 4) {
            Buffer$$ExternalSyntheticBUOutline0.m$4(StringFog.decrypt("", ""));
            throw null;
        } else {
            this.encodedPoint = Arrays.copyOf(bArr, bArr.length);
        }
    }

    public static UncompressedEcPoint fromHex(String str) {
        String str2 = (str.startsWith(StringFog.decrypt("", "")) || str.startsWith(StringFog.decrypt("", ""))) ? str.substring(2) : str;
        if (str2.length() % 2 == 0) {
            int length = str2.length() / 2;
            byte[] bArr = new byte[length];
            for (int i = 0; i < length; i++) {
                int i2 = i * 2;
                bArr[i] = (byte) Integer.parseInt(str2.substring(i2, i2 + 2), 16);
            }
            return new UncompressedEcPoint(bArr);
        }
        Buffer$$ExternalSyntheticBUOutline0.m$4(StringFog.decrypt("", ""));
        return null;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UncompressedEcPoint)) {
            return false;
        }
        return Arrays.equals(this.encodedPoint, ((UncompressedEcPoint) obj).encodedPoint);
    }

    public int hashCode() {
        return Arrays.hashCode(this.encodedPoint) + 31;
    }

    public String toString() {
        return StringFog.decrypt("", "") + "1" + StringFog.decrypt("", "") + Arrays.toString(this.encodedPoint) + "}";
    }
}
