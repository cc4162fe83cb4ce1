// Stand-in for Moloco's AdFormatType (the ad network's SDK can't be had): the SDK only names it.
package com.moloco.sdk.publisher;

public class AdFormatType {
}
