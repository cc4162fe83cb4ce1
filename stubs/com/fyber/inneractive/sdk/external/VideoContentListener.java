// Stand-in for DT Exchange (Fyber Marketplace)'s VideoContentListener (the ad network's SDK can't be had): the SDK only names it.
package com.fyber.inneractive.sdk.external;

public interface VideoContentListener {
}
