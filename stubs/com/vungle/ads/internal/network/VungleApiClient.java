// Stand-in for Liftoff Vungle's VungleApiClient (the ad network's SDK can't be had): the SDK only names it.
package com.vungle.ads.internal.network;

public class VungleApiClient {
}
