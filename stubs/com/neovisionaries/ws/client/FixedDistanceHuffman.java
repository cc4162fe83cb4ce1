// Stand-in for nv-websocket-client's FixedDistanceHuffman (the library on Maven Central doesn't fit
// the first commit's websocket files): deflate's fixed distance code, 5 bits each (RFC 1951 3.2.6).
package com.neovisionaries.ws.client;

import java.util.Arrays;

public final class FixedDistanceHuffman {
    public static final Huffman INSTANCE = new Huffman(codeLengths());

    private static int[] codeLengths() {
        int[] lengths = new int[32];
        Arrays.fill(lengths, 5);
        return lengths;
    }
}
