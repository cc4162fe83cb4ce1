// Stand-in for media3's SeekMap (media3 can't be had: Google Maven only): only handed on, so it
// has no members.
package androidx.media3.extractor;

public interface SeekMap {
}
