// Stand-in for myTarget's activity (the ad network's SDK can't be had): the SDK only names it and its engine type.
package com.my.target.common;

public class MyTargetActivity {
    public interface ActivityEngine {
    }
}
