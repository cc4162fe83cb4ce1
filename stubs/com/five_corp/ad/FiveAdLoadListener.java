// Stand-in for FIVE's FiveAdLoadListener (the ad network's SDK can't be had): the SDK only names it.
package com.five_corp.ad;

public interface FiveAdLoadListener {
}
