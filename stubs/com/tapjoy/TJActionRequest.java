// Stand-in for Tapjoy's TJActionRequest (the ad network's SDK can't be had): the SDK only names it.
package com.tapjoy;

public class TJActionRequest {
}
