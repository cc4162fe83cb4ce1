package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.Arrays;

public final class BytePair {
    public final byte[] firstBytes;
    public final byte[] secondBytes;

    public BytePair(byte[] firstBytes, byte[] secondBytes) {
        this.firstBytes = firstBytes;
        this.secondBytes = secondBytes;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof BytePair)) {
            return false;
        } else {
            BytePair bytePair = (BytePair) object;
            return Arrays.equals(this.firstBytes, bytePair.firstBytes) && Arrays.equals(this.secondBytes, bytePair.secondBytes);
        }
    }

    @Override
    public final int hashCode() {
        return (Arrays.hashCode(this.firstBytes) * 31) + Arrays.hashCode(this.secondBytes);
    }

    @Override
    public final String toString() {
        return StringFog.decrypt("", "") + Arrays.toString(this.firstBytes) + StringFog.decrypt("", "") + Arrays.toString(this.secondBytes) + "}";
    }
}
