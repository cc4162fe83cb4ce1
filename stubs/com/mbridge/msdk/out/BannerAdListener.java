// Stand-in for Mintegral's BannerAdListener (a banner's callbacks; the ad network's SDK can't be
// had): the code only casts to it, so it is empty.
package com.mbridge.msdk.out;

public interface BannerAdListener {
}
