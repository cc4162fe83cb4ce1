// Stand-in for Smaato's interstitial EventListener (an interstitial's callbacks; the ad network's
// SDK can't be had): the code only casts to it and hands it on, so it is empty.
package com.smaato.sdk.interstitial;

public interface EventListener {
}
