// Stand-in for Unity Ads's AdUnitActivity (the ad network's SDK can't be had): the SDK only names it.
package com.unity3d.services.ads.adunit;

public class AdUnitActivity {
}
