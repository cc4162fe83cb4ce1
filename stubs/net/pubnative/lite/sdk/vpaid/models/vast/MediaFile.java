// Stand-in for Verve's HyBid VAST MediaFile (a video file's URL; the ad network's SDK can't be
// had): holds the values it is made with.
package net.pubnative.lite.sdk.vpaid.models.vast;

public class MediaFile {
    private final String text;

    public MediaFile(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
