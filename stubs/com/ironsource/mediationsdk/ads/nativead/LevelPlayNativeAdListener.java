// Stand-in for ironSource mediation (LevelPlay)'s LevelPlayNativeAdListener (the ad network's SDK can't be had): the SDK only names it.
package com.ironsource.mediationsdk.ads.nativead;

public interface LevelPlayNativeAdListener {
}
