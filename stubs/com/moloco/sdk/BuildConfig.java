// Stand-in for Moloco's BuildConfig (the ad network's SDK can't be had): the SDK only names it.
package com.moloco.sdk;

public class BuildConfig {
}
