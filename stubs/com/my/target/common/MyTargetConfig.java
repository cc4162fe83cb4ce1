// Stand-in for myTarget's MyTargetConfig (the ad network's SDK can't be had): the SDK only names it.
package com.my.target.common;

public class MyTargetConfig {
}
