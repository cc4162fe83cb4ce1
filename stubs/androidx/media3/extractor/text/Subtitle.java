// Stand-in for media3's Subtitle (media3 can't be had: Google Maven only): cues that change at a list of event times.
package androidx.media3.extractor.text;

import java.util.List;

public interface Subtitle {
    int getNextEventTimeIndex(long timeUs);

    int getEventTimeCount();

    long getEventTime(int index);

    List getCues(long timeUs);
}
