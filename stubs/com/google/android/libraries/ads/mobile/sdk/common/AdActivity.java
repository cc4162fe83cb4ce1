// Stand-in for Google Mobile Ads' next-generation AdActivity (the activity that shows full-screen
// ads; the ad network's SDK can't be had): the code only names its class, so it is empty.
package com.google.android.libraries.ads.mobile.sdk.common;

import android.app.Activity;

public class AdActivity extends Activity {
}
