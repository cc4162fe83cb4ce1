// Stand-in for myTarget's banner view (the ad network's SDK can't be had): the SDK only names it, its size type and its listener type.
package com.my.target.ads;

public class MyTargetView {
    public static class AdSize {
    }

    public interface MyTargetViewListener {
    }
}
