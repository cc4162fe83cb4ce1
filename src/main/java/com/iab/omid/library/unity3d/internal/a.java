/*
 * Singleton listener that timestamps each switch of the monitored state to true. It keeps the time
 * only if it is later than the last stamp and, when c_3 is set, hands a copy to every session in
 * c.c.b.
 */
package com.iab.omid.library.unity3d.internal;

import com.google.zxing.MultiFormatWriter;

import java.util.Collections;
import java.util.Date;
import java.util.Iterator;

public final class a implements d$a {
    public static final a f;
    public boolean e;
    public boolean c_3;
    public d d;
    public Date b;
    public MultiFormatWriter a;

    static {
        a notifier = new a();
        d monitor = new d(0);
        notifier.a = new MultiFormatWriter(29);
        notifier.d = monitor;
        f = notifier;
    }

    @Override
    public final void a(boolean state) {
        // Only a false-to-true change counts, so repeated true calls while e is already true leave
        // b unchanged.
        if (!this.e && state) {
            this.a.getClass();
            Date date = new Date();
            Date last = this.b;
            if (last == null || date.after(last)) {
                this.b = date;
                if (c_3) {
                    // Hands a copy of the new timestamp to the publisher of every active session
                    for (Iterator iterator = Collections.unmodifiableCollection(c.c.b).iterator(); iterator.hasNext(); ((com.iab.omid.library.unity3d.adsession.a) iterator.next()).e.a(b != null ? (Date) b.clone() : null)) {
                    }
                }
            }
        }

        this.e = state;
    }
}
