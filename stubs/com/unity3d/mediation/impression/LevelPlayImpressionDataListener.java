// Stand-in for Unity LevelPlay's LevelPlayImpressionDataListener (the ad network's SDK can't be had): the SDK only names it.
package com.unity3d.mediation.impression;

public interface LevelPlayImpressionDataListener {
}
