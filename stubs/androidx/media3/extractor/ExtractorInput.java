// Stand-in for media3's ExtractorInput (media3 can't be had: Google Maven only): the input an
// extractor reads and peeks, with the members the ad-quality SDK's merged TokenCache passes on.
package androidx.media3.extractor;

public interface ExtractorInput {
    int read(byte[] target, int offset, int length);

    boolean readFully(byte[] target, int offset, int length, boolean allowEndOfInput);

    void readFully(byte[] target, int offset, int length);

    int skip(int length);

    void skipFully(int length);

    int peek(byte[] target, int offset, int length);

    boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput);

    void peekFully(byte[] target, int offset, int length);

    void advancePeekPosition(int length);

    void resetPeekPosition();

    long getPeekPosition();

    long getPosition();

    long getLength();
}
