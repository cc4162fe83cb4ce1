// Stand-in for Google Mobile Ads' next-generation InitializationConfig (the SDK's start settings;
// the ad network's SDK can't be had): the code only names its class, so it is empty.
package com.google.android.libraries.ads.mobile.sdk.initialization;

public class InitializationConfig {
}
