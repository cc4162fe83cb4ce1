// Stand-in for Unity Ads's UnityServices (the ad network's SDK can't be had): the SDK only names it.
package com.unity3d.services;

public class UnityServices {
}
