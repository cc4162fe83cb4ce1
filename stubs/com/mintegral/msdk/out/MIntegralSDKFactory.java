// Stand-in for Mintegral's MIntegralSDKFactory (hands out the SDK, older package; the ad network's
// SDK can't be had): one SDK object, made on first use; the stand-in SDK has no members.
package com.mintegral.msdk.out;

public class MIntegralSDKFactory {
    private static Object sdk;

    public static synchronized Object getMIntegralSDK() {
        if (sdk == null) {
            sdk = new Object();
        }
        return sdk;
    }
}
