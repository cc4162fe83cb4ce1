// Stand-in for Meta Audience Network's CircularProgressView (the ad network's SDK can't be had): the SDK only names it.
package com.facebook.ads.internal.view.component;

public class CircularProgressView {
}
