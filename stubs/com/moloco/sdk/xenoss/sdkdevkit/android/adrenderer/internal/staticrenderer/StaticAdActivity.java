// Stand-in for Moloco's StaticAdActivity (the ad network's SDK can't be had): the SDK only names it.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer;

public class StaticAdActivity {
}
