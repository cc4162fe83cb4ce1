// Stand-in for Chartboost's ChartboostActivity (the ad network's SDK can't be had): the SDK only names it.
package com.chartboost.sdk;

public class ChartboostActivity {
}
