// Stand-in for Ogury Presage's PresageOptinVideoCallback (the ad network's SDK can't be had): the SDK only names it.
package io.presage.interstitial.optinvideo;

public interface PresageOptinVideoCallback {
}
