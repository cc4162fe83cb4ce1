// Stand-in for DT Exchange (Fyber Marketplace)'s full-screen ad activity (the ad network's SDK can't be had): its layout is its content view.
package com.fyber.inneractive.sdk.activities;

import android.app.Activity;
import android.view.ViewGroup;

public class InneractiveFullscreenAdActivity extends Activity {
    public ViewGroup getLayout() {
        return (ViewGroup) findViewById(android.R.id.content);
    }
}
