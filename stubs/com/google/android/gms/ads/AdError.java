// Stand-in for Google Mobile Ads' AdError (why an ad failed to show; the ad network's SDK can't be
// had): the code only hands it on, so it is empty.
package com.google.android.gms.ads;

public class AdError {
}
