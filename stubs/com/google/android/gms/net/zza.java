// Stand-in for a task class that the compiler merged under a Play services name (Play services and
// Open Measurement are not rebuilt): the number picks the task. 11 runs a script in a web view for
// omid's bridge-call builder (g) on the view's thread.
package com.google.android.gms.net;

import android.webkit.WebView;

import com.iab.omid.library.unity3d.internal.g;

public final class zza implements Runnable {
    private final int classId;
    private final Object view;
    private final Object script;

    public zza(int classId, Object owner, Object view, Object script) {
        this.classId = classId;
        this.view = view;
        this.script = script;
    }

    @Override
    public void run() {
        if (classId == 11) {
            g.c((WebView) view, (String) script);
        }
    }
}
