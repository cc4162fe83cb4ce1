// Stand-in for the protobuf Any that BidMachine ships (the ad network's SDK can't be had): a packed message's bytes.
package com.explorestack.protobuf;

public class Any {
    private final ByteString value;

    public Any(ByteString value) {
        this.value = value;
    }

    public ByteString getValue() {
        return value;
    }
}
