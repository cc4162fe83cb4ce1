// Stand-in for Chartboost's delegate (the ad network's SDK can't be had): the base of the app's callbacks, none of which the stand-in calls.
package com.chartboost.sdk;

public abstract class ChartboostDelegate {
}
