// Stand-in for Tapjoy's ActionHandler (the ad network's SDK can't be had): the SDK only names it.
package com.tapjoy.mraid.view;

public class ActionHandler {
}
