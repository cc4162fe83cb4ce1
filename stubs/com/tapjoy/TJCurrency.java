// Stand-in for Tapjoy's TJCurrency (the ad network's SDK can't be had): the SDK only names it.
package com.tapjoy;

public class TJCurrency {
}
