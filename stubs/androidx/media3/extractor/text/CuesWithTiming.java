// Stand-in for media3's CuesWithTiming (media3 can't be had: Google Maven only): cues with the time they start and end, in
// microseconds (-9223372036854775807, C.TIME_UNSET, for an end that is not set).
package androidx.media3.extractor.text;

import com.google.common.collect.ImmutableList;

public final class CuesWithTiming {
    public final ImmutableList cues;
    public final long startTimeUs;
    public final long endTimeUs;

    public CuesWithTiming(ImmutableList cues, long startTimeUs, long endTimeUs) {
        this.cues = cues;
        this.startTimeUs = startTimeUs;
        this.endTimeUs = endTimeUs;
    }
}
