// Stand-in for Tapjoy's ad unit (the ad network's SDK can't be had): the SDK only names it and its listener types.
package com.tapjoy;

public class TJAdUnit {
    public interface TJAdUnitVideoListener {
    }

    public interface TJAdUnitWebViewListener {
    }
}
