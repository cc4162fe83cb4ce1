// Stand-in for Liftoff Vungle (legacy SDK)'s VungleApiClient (the ad network's SDK can't be had): the SDK only names it.
package com.vungle.warren;

public class VungleApiClient {
}
