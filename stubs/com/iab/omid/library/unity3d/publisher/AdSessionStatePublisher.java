// Stand-in for omid's session publisher (Open Measurement is not rebuilt): the ad session id its
// bridge calls carry (a), the ad's web view (b, weakly held), the state of the view hierarchy last
// sent (e), the time from which hierarchies are sent (f_3), and the foreground time it was last told.
package com.iab.omid.library.unity3d.publisher;

import android.webkit.WebView;

import java.lang.ref.WeakReference;
import java.util.Date;

public class AdSessionStatePublisher {
    public final String a;
    public final WeakReference<WebView> b;
    public int e;
    public long f_3;
    public Date lastActivity;

    public AdSessionStatePublisher(String adSessionId, WebView webView) {
        this.a = adSessionId;
        this.b = new WeakReference<>(webView);
    }

    public WebView getWebView() {
        return b.get();
    }

    public void a(Date date) {
        this.lastActivity = date;
    }
}
