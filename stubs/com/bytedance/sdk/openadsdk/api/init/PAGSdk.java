// Stand-in for Pangle's PAGSdk (the ad network's SDK can't be had): the SDK only names it.
package com.bytedance.sdk.openadsdk.api.init;

public class PAGSdk {
}
