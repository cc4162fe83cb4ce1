// Stand-in for maio's listener base (the ad network's SDK can't be had): the SDK only names it.
package jp.maio.sdk.android;

public abstract class MaioAdsListener implements MaioAdsListenerInterface {
}
