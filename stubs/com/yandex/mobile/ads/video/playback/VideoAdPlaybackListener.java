// Stand-in for Yandex Mobile Ads's VideoAdPlaybackListener (the ad network's SDK can't be had): the SDK only names it.
package com.yandex.mobile.ads.video.playback;

public interface VideoAdPlaybackListener {
}
