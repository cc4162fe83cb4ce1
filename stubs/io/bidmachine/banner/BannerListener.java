// Stand-in for BidMachine's BannerListener (the ad network's SDK can't be had): the SDK only names it.
package io.bidmachine.banner;

public interface BannerListener {
}
