// Stand-in for Ogury's OguryRewardedAdListener (the ad network's SDK can't be had): the SDK only names it.
package com.ogury.ad;

public interface OguryRewardedAdListener {
}
