// Stand-in for Google Mobile Ads' AdListener (a banner's callbacks; the ad network's SDK can't be
// had): the code only casts to it and hands it on, so it is empty.
package com.google.android.gms.ads;

public class AdListener {
}
