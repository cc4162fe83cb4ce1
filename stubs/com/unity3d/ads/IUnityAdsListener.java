// Stand-in for Unity Ads's IUnityAdsListener (the ad network's SDK can't be had): the SDK only names it.
package com.unity3d.ads;

public interface IUnityAdsListener {
}
