// Stand-in for Tapjoy's TJAwardCurrencyListener (the ad network's SDK can't be had): the SDK only names it.
package com.tapjoy;

public interface TJAwardCurrencyListener {
}
