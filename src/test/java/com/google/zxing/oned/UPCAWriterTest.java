/*
 * Tests UPCAWriter in two roles chosen by the int given to its constructor. With 0 it writes UPC-A
 * codes, compared module by module with the EAN-13 code that EAN8Writer(1) writes for the same
 * digits behind a leading zero; it throws on any other format code. With 8 it keeps cue lists by
 * time, checked through addCues, getCuesAtTimeUs and discardCuesBeforeTimeUs.
 */
package com.google.zxing.oned;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import androidx.media3.extractor.text.CuesWithTiming;

import com.google.common.collect.ImmutableList;
import com.google.zxing.common.BitMatrix;

import org.junit.Test;

public class UPCAWriterTest {
    /**
     * Format codes passed to encode: the UPC-A writer accepts UPC_A and throws
     * IllegalArgumentException on EAN_13.
     */
    private static final int EAN_13 = 8;
    private static final int UPC_A = 15;
    /**
     * Long.MIN_VALUE + 1, the value media3 uses for an unset time; here it leaves a cue's timing
     * open, so the cue lasts until another replaces it.
     */
    private static final long TIME_UNSET = -9223372036854775807L;

    @Test
    public void aUpcACodeIsTheEan13CodeWithALeadingZeroAndAnotherFormatIsRefused() {
        BitMatrix upcA = new UPCAWriter(0).encode("03600029145", UPC_A, null);
        BitMatrix ean13 = new EAN8Writer(1).encode("003600029145", EAN_13, null);
        // Both codes are 95 modules wide, and row 0 holds the bars.
        assertEquals(95, upcA.getWidth());
        for (int x = 0; x < 95; x++) {
            assertEquals("module " + x, ean13.get(x, 0), upcA.get(x, 0));
        }
        assertThrows(IllegalArgumentException.class, () -> new UPCAWriter(0).encode("03600029145", EAN_13, null));
    }

    @Test
    public void theCueListAddsFindsAndDiscardsCuesByTime() {
        UPCAWriter cueList = new UPCAWriter(8);
        ImmutableList first = ImmutableList.of("first");
        ImmutableList second = ImmutableList.of("second");
        ImmutableList late = ImmutableList.of("late");
        // addCues returns true for this first entry, which starts at 0 and is open-ended, and
        // false for the two added after it.
        assertTrue(cueList.addCues(new CuesWithTiming(first, 0, TIME_UNSET), 1_000_000));
        assertFalse(cueList.addCues(new CuesWithTiming(second, 5_000_000, 8_000_000), 1_000_000));
        // Added out of order at 6 s: it starts at 3 s, but the 5 s cues have begun and replace it.
        assertFalse(cueList.addCues(new CuesWithTiming(late, 3_000_000, TIME_UNSET), 6_000_000));

        // Trace: nothing before 0; first at 1 s; late at 4 s, having taken over from first at 3 s;
        // second at 6 s; nothing at 8 s.
        assertEquals(ImmutableList.of(), cueList.getCuesAtTimeUs(-1));
        assertEquals(first, cueList.getCuesAtTimeUs(1_000_000));
        assertEquals(late, cueList.getCuesAtTimeUs(4_000_000));
        assertEquals(second, cueList.getCuesAtTimeUs(6_000_000));
        assertEquals(ImmutableList.of(), cueList.getCuesAtTimeUs(8_000_000));

        // Entries starting at or before the time go.
        cueList.discardCuesBeforeTimeUs(3_000_000);
        // Discarding at 3 s removes first and late, so 4 s is empty while second still covers 6 s.
        assertEquals(ImmutableList.of(), cueList.getCuesAtTimeUs(4_000_000));
        assertEquals(second, cueList.getCuesAtTimeUs(6_000_000));
    }
}
