// Stand-in for nv-websocket-client's FixedLiteralLengthHuffman (the library on Maven Central doesn't
// fit the first commit's websocket files): deflate's fixed literal/length code (RFC 1951 3.2.6).
package com.neovisionaries.ws.client;

public final class FixedLiteralLengthHuffman {
    public static final Huffman INSTANCE = new Huffman(codeLengths());

    private static int[] codeLengths() {
        int[] lengths = new int[288];
        for (int symbol = 0; symbol < lengths.length; symbol++) {
            lengths[symbol] = symbol < 144 ? 8 : symbol < 256 ? 9 : symbol < 280 ? 7 : 8;
        }
        return lengths;
    }
}
