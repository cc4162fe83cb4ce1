// Stand-in for SuperAwesome's video ads (the ad network's SDK can't be had): the app's listener for them.
package tv.superawesome.sdk.publisher;

public class SAVideoAd {
    /** The app sets its listener through a member the SDK doesn't use, so the stand-in has none. */
    public static SAInterface getListener() {
        return null;
    }
}
