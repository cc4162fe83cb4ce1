// Stand-in for Yandex Mobile Ads's RewardedAdEventListener (the ad network's SDK can't be had): the SDK only names it.
package com.yandex.mobile.ads.rewarded;

public interface RewardedAdEventListener {
}
