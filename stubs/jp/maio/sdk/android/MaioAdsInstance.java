// Stand-in for maio's MaioAdsInstance (the ad network's SDK can't be had): the SDK only names it.
package jp.maio.sdk.android;

public class MaioAdsInstance {
}
