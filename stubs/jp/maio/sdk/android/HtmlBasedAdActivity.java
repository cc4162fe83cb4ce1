// Stand-in for maio's HtmlBasedAdActivity (the ad network's SDK can't be had): the SDK only names it.
package jp.maio.sdk.android;

public class HtmlBasedAdActivity {
}
