// Stand-in for Pangle's TTAdSdk (the ad network's SDK can't be had): the SDK only names it.
package com.bytedance.sdk.openadsdk;

public class TTAdSdk {
}
