/*
 * Tests Token's token check, Base64 encoding and raw DEFLATE decompression. The inflate helper
 * wraps compressed bytes in a Settings object used as a byte buffer plus count, runs
 * Token.decompress and reads the text back. deflate builds raw streams with java.util.zip so the
 * tests can reach the block types an encoder picks.
 */
package com.neovisionaries.ws.client;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.zip.Deflater;

import okhttp3.internal.http2.Settings;

import org.junit.Test;

public class TokenTest {
    /**
     * The input buffer holds the bytes, and set holds their count. The output starts with zero
     * capacity and the text is read from whatever buffer out.values holds afterwards, taking
     * out.set bytes. So decompress must replace the buffer and record the length.
     */
    private static String inflate(byte[] deflated) throws FormatException {
        Settings in = new Settings(null);
        in.values = ByteBuffer.wrap(deflated);
        in.set = deflated.length;
        Settings out = new Settings(null);
        out.values = ByteBuffer.allocate(0);
        Token.decompress(in, out);
        return new String(((ByteBuffer) out.values).array(), 0, out.set, UTF_8);
    }

    private static byte[] deflate(String text) {
        // nowrap true yields a raw stream with no zlib header or checksum, the form decompress
        // reads.
        Deflater deflater = new Deflater(Deflater.BEST_COMPRESSION, true);
        deflater.setInput(text.getBytes(UTF_8));
        deflater.finish();
        // Sized at text length plus 64; copyOf trims to the byte count deflate returns.
        byte[] buffer = new byte[text.length() + 64];
        return Arrays.copyOf(buffer, deflater.deflate(buffer));
    }

    @Test
    public void isValidAcceptsATokenAndRefusesOneWithASpace() {
        assertTrue(Token.isValid("permessage-deflate"));
        assertFalse(Token.isValid("a b"));
    }

    @Test
    public void encodeWritesBase64WithPadding() {
        // Five bytes make one full three-byte group (4 chars) and two leftover bytes (3 chars plus
        // one '='), 8 chars in all.
        assertEquals("aGVsbG8=", Token.encode("hello".getBytes(UTF_8)));
    }

    @Test
    public void decompressInflatesStoredFixedAndDynamicBlocksAndRefusesTypeThree() throws Exception {
        // A hand-built stored block carrying the five bytes of "hello" uncompressed.
        assertEquals("hello", inflate(new byte[]{1, 5, 0, (byte) 0xfa, (byte) 0xff, 'h', 'e', 'l', 'l', 'o'}));
        assertEquals("hello hello hello hello", inflate(deflate("hello hello hello hello")));
        StringBuilder text = new StringBuilder();
        // The index i*i%7 + i%3 stays in 0..8. For example, i=0 gives 'a' plus a space, i=1 gives
        // 1+1=2 ('c'), and i=2 gives 4+2=6 ('g'). The uneven letters push deflate to a dynamic
        // Huffman block.
        for (int i = 0; i < 400; i++) {
            text.append("abcdefghij".charAt(i * i % 7 + i % 3)).append(i % 11 == 0 ? " " : "");
        }
        byte[] dynamic = deflate(text.toString());
        // In a raw stream, bit 0 of the first byte is the final-block flag and bits 1–2 are the
        // block type; 2 means dynamic Huffman.
        assertEquals(2, dynamic[0] >> 1 & 3);
        assertEquals(text.toString(), inflate(dynamic));
        // 7 sets the final bit and both type bits, giving block type 3, which the format reserves,
        // so decompress must throw.
        assertThrows(FormatException.class, () -> inflate(new byte[]{7}));
    }
}
