// Stand-in for Ogury Presage's RewardItem (the ad network's SDK can't be had): the SDK only names it.
package io.presage.common.network.models;

public class RewardItem {
}
