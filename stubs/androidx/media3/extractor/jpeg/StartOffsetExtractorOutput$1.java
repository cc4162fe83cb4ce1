// Stand-in for media3's seek map wrapper of StartOffsetExtractorOutput, under the binary name the
// ad-quality SDK imports (media3 can't be had: Google Maven only): the seek map that TokenCache
// hands on, kept with the output it belongs to.
package androidx.media3.extractor.jpeg;

import androidx.media3.extractor.SeekMap;

public final class StartOffsetExtractorOutput$1 implements SeekMap {
    public final Object output;
    public final SeekMap seekMap;
    public final SeekMap delegate;

    public StartOffsetExtractorOutput$1(Object output, SeekMap seekMap, SeekMap delegate) {
        this.output = output;
        this.seekMap = seekMap;
        this.delegate = delegate;
    }
}
