// Stand-in for Smaato's rewarded EventListener (a rewarded ad's callbacks; the ad network's SDK
// can't be had): the code only casts to it and hands it on, so it is empty.
package com.smaato.sdk.rewarded;

public interface EventListener {
}
