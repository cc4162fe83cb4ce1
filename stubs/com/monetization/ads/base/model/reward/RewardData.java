// Stand-in for Yandex Mobile Ads's RewardData (the ad network's SDK can't be had): the SDK only names it.
package com.monetization.ads.base.model.reward;

public class RewardData {
}
