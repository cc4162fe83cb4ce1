// Stand-in for nv-websocket-client's Huffman (the library on Maven Central doesn't fit the first
// commit's websocket files): a deflate Huffman code built from the code length of each symbol
// (canonical codes: shorter first, then by symbol); readSym reads one symbol, bit by bit, through
// the SDK's bit reader (okhttp3.internal.http2.Settings) that Token inflates from.
package com.neovisionaries.ws.client;

import okhttp3.internal.http2.Settings;

public class Huffman {
    private static final int MAX_BITS = 15;

    // number of codes of each length, and the symbols in code order
    private final int[] mCounts = new int[MAX_BITS + 1];
    private final int[] mSymbols;

    public Huffman(int[] codeLengths) {
        int[] offsets = new int[MAX_BITS + 2];
        for (int length : codeLengths) {
            mCounts[length]++;
        }
        mCounts[0] = 0;
        for (int length = 1; length <= MAX_BITS; length++) {
            offsets[length + 1] = offsets[length] + mCounts[length];
        }
        mSymbols = new int[offsets[MAX_BITS + 1]];
        for (int symbol = 0; symbol < codeLengths.length; symbol++) {
            if (codeLengths[symbol] != 0) {
                mSymbols[offsets[codeLengths[symbol]]++] = symbol;
            }
        }
    }

    public int readSym(Settings data, int[] bitIndex) throws FormatException {
        int code = 0;
        int first = 0;
        int index = 0;
        for (int length = 1; length <= MAX_BITS; length++) {
            code |= data.readBits(1, bitIndex);
            int count = mCounts[length];
            if (code - first < count) {
                return mSymbols[index + code - first];
            }
            index += count;
            first = (first + count) << 1;
            code <<= 1;
        }
        throw new FormatException(String.format("[%s] Bad code at the bit index '%d'.", "Huffman", bitIndex[0]));
    }
}
