// Stand-in for Amazon Publisher Services' AdRegistration (the SDK's start and settings; the ad
// network's SDK can't be had): the app key is given at the SDK's start, which the stand-in doesn't
// have.
package com.amazon.device.ads;

public class AdRegistration {
    /** The app key given at the SDK's start: the stand-in has no start, so there is none. */
    public static String getAppKey() {
        return null;
    }
}
