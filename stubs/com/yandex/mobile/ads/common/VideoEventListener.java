// Stand-in for Yandex Mobile Ads's VideoEventListener (the ad network's SDK can't be had): the SDK only names it.
package com.yandex.mobile.ads.common;

public interface VideoEventListener {
}
