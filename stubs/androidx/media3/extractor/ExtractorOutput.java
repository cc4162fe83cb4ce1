// Stand-in for media3's ExtractorOutput (media3 can't be had: Google Maven only): where an
// extractor declares its tracks and seek map.
package androidx.media3.extractor;

public interface ExtractorOutput {
    TrackOutput track(int id, int type);

    void endTracks();

    void seekMap(SeekMap seekMap);
}
