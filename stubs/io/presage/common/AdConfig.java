// Stand-in for Ogury Presage's AdConfig (the ad network's SDK can't be had): the SDK only names it.
package io.presage.common;

public class AdConfig {
}
