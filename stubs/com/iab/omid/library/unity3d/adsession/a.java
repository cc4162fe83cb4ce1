// Stand-in for omid's ad session (Open Measurement is not rebuilt): the ad's view (d, weakly held),
// the publisher that talks to the ad's web view (e) and the session's id (h_3).
package com.iab.omid.library.unity3d.adsession;

import android.view.View;

import com.iab.omid.library.unity3d.publisher.AdSessionStatePublisher;

import java.lang.ref.WeakReference;

public final class a {
    public final WeakReference<View> d;
    public final AdSessionStatePublisher e;
    public final String h_3;

    public a(View view, AdSessionStatePublisher publisher, String id) {
        this.d = new WeakReference<>(view);
        this.e = publisher;
        this.h_3 = id;
    }
}
