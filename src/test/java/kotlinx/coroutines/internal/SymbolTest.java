/*
 * Checks Symbol.parse on four-byte inputs: a codec string for three headers and null for a fourth.
 */
package kotlinx.coroutines.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.media3.common.util.ParsableByteArray;

import org.junit.Test;

public class SymbolTest {
    private static Symbol parse(int header, int next) {
        return Symbol.parse(new ParsableByteArray(new byte[]{0, 0, (byte) header, (byte) next}));
    }

    @Test
    public void parseGivesTheDolbyVisionCodecOfAKnownProfileAndNullForAnOtherOne() {
        // The strings fit profile = header >> 1 and level = (header & 1) << 5 | next >> 3; for
        // example, 0x11, 0x28 gives profile 8, level 37.
        assertEquals("hev1.08.05", parse(0x10, 0x28).symbol);
        assertEquals("hev1.08.37", parse(0x11, 0x28).symbol);
        assertEquals("dvhe.05.06", parse(0x0a, 0x30).symbol);
        assertNull(parse(0x0c, 0x28));
    }
}
