// Stand-in for the protobuf ByteString that BidMachine ships (the ad network's SDK can't be had): bytes that read as UTF-8 text.
package com.explorestack.protobuf;

import java.nio.charset.StandardCharsets;

public class ByteString {
    private final byte[] bytes;

    public ByteString(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    public String toStringUtf8() {
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
