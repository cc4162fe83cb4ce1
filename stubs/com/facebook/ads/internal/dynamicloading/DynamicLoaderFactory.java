// Stand-in for Meta Audience Network's dynamic loader factory (the ad network's SDK can't be had): the loader of the SDK's code, made when the SDK starts.
package com.facebook.ads.internal.dynamicloading;

public class DynamicLoaderFactory {
    /** The stand-in is never started, so it loaded nothing and has no loader. */
    public static Object getDynamicLoader() {
        return null;
    }
}
