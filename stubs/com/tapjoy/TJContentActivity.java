// Stand-in for Tapjoy's TJContentActivity (the ad network's SDK can't be had): the SDK only names it.
package com.tapjoy;

public class TJContentActivity {
}
