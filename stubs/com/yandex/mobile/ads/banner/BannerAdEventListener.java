// Stand-in for Yandex Mobile Ads's BannerAdEventListener (the ad network's SDK can't be had): the SDK only names it.
package com.yandex.mobile.ads.banner;

public interface BannerAdEventListener {
}
