// Stand-in for media3's TrackOutput (media3 can't be had: Google Maven only): only handed on, so
// it has no members.
package androidx.media3.extractor;

public interface TrackOutput {
}
