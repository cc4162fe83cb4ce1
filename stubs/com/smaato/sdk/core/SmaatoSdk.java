// Stand-in for Smaato's SmaatoSdk (the SDK's entry point; the ad network's SDK can't be had): the
// publisher id is given at the SDK's start, which the stand-in doesn't have.
package com.smaato.sdk.core;

public class SmaatoSdk {
    /** The publisher id given at the SDK's start: the stand-in has no start, so there is none. */
    public static String getPublisherId() {
        return null;
    }
}
