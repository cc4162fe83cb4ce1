// Stand-in for myTarget's ImageData (the ad network's SDK can't be had): the SDK only names it.
package com.my.target.common.models;

public class ImageData {
}
