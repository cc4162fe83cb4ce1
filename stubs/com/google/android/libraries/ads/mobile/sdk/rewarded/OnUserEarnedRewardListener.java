// Stand-in for Google Mobile Ads' next-generation OnUserEarnedRewardListener (a reward's callback;
// the ad network's SDK can't be had): the code only names its class, so it is empty.
package com.google.android.libraries.ads.mobile.sdk.rewarded;

public interface OnUserEarnedRewardListener {
}
