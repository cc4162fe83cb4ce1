// Stand-in for the nearby UwbAddress (Play services is not rebuilt): the address's bytes.
package com.google.android.gms.nearby.uwb;

public final class UwbAddress {
    private final byte[] address;

    public UwbAddress(byte[] address) {
        this.address = address;
    }

    public byte[] getAddress() {
        return address;
    }
}
