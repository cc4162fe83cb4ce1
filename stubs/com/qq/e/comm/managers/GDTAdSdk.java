// Stand-in for Tencent GDT's entry point (the ad network's SDK can't be had): the ad manager, made when the SDK starts.
package com.qq.e.comm.managers;

public class GDTAdSdk {
    /** The stand-in is never started, so it has no ad manager. */
    public static Object getGDTAdManger() {
        return null;
    }
}
