// Stand-in for Chartboost's CBImpressionActivity (the ad network's SDK can't be had): the SDK only names it.
package com.chartboost.sdk.legacy;

public class CBImpressionActivity {
}
