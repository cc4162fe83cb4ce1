// Stand-in for myTarget's CustomParams (the ad network's SDK can't be had): the SDK only names it.
package com.my.target.common;

public class CustomParams {
}
