// Stand-in for ironSource mediation (LevelPlay)'s ImpressionDataListener (the ad network's SDK can't be had): the SDK only names it.
package com.ironsource.mediationsdk.impressionData;

public interface ImpressionDataListener {
}
