// Stand-in for Pangle's PAGBannerAdInteractionListener (the ad network's SDK can't be had): the SDK only names it.
package com.bytedance.sdk.openadsdk.api.banner;

public interface PAGBannerAdInteractionListener {
}
