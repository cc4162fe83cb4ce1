/*
 * Lifecycle monitor with id 0. It counts the app as in front when any view of a session in c.c.b
 * has window focus. On each reported change it sends setState with "foregrounded" or
 * "backgrounded" through g to the web view of every session in c.c.a.
 */
package com.iab.omid.library.unity3d.internal;

import android.view.View;

import java.util.Collections;
import java.util.Iterator;

public final class b extends d {

    public static final b d = new b(0);

    @Override
    public final boolean d() {
        for (Iterator iterator = Collections.unmodifiableCollection(c.c.b).iterator(); iterator.hasNext(); ) {
            View view = (View) ((com.iab.omid.library.unity3d.adsession.a) iterator.next()).d.get();
            if (view != null && view.hasWindowFocus()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void b(boolean isAppForeground) {
        for (Iterator iterator = Collections.unmodifiableCollection(c.c.a).iterator(); iterator.hasNext(); ) {
            com.iab.omid.library.unity3d.adsession.a session = (com.iab.omid.library.unity3d.adsession.a) iterator.next();
            // Sessions whose b reference returns null get no message.
            if (session.e.b.get() != null) {
                String state = isAppForeground ? "foregrounded" : "backgrounded";
                g.a.a(session.e.getWebView(), "setState", state, session.e.a);
            }
        }
    }

    public b(int classId) {
        super(classId);
    }
}
