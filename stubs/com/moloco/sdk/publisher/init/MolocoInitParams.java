// Stand-in for Moloco's MolocoInitParams (the ad network's SDK can't be had): the SDK only names it.
package com.moloco.sdk.publisher.init;

public class MolocoInitParams {
}
