// Stand-in for Mintegral's MBridgeSDKFactory (hands out the SDK; the ad network's SDK can't be
// had): one SDK object, made on first use; the stand-in SDK has no members.
package com.mbridge.msdk.out;

public class MBridgeSDKFactory {
    private static Object sdk;

    public static synchronized Object getMBridgeSDK() {
        if (sdk == null) {
            sdk = new Object();
        }
        return sdk;
    }
}
