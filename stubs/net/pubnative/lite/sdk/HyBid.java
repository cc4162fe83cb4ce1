// Stand-in for Verve's HyBid HyBid (the SDK's entry point; the ad network's SDK can't be had): the
// app token is given at the SDK's start, which the stand-in doesn't have.
package net.pubnative.lite.sdk;

public class HyBid {
    /** The app token given at the SDK's start: the stand-in has no start, so there is none. */
    public static String getAppToken() {
        return null;
    }
}
