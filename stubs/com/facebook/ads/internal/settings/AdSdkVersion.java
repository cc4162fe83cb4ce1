// Stand-in for Meta Audience Network's AdSdkVersion (the ad network's SDK can't be had): the SDK only names it.
package com.facebook.ads.internal.settings;

public class AdSdkVersion {
}
