/*
 * Lazily created singleton listener that starts the TreeWalker when its state turns true. When the
 * state turns false, it removes the pending callback m from the TreeWalker handler k and clears k.
 */
package com.iab.omid.library.unity3d.internal;

import com.google.zxing.MultiFormatWriter;
import com.iab.omid.library.unity3d.walking.TreeWalker;

public final class h implements d$a  {
    public static h f;
    public final MultiFormatWriter c;
    public com.iab.omid.library.unity3d.devicevolume.d d;
    public c e;
    public float a = 0.0F;

    /**
     * Only the second argument is kept; c() passes the writer built with 27 in that position.
     */
    public h(MultiFormatWriter handler, MultiFormatWriter device) {
        this.c = device;
    }

    public static h c() {
        if (f == null) {
            MultiFormatWriter handler = new MultiFormatWriter(27);
            MultiFormatWriter device = new MultiFormatWriter(28);

            h scheduler = new h(device, handler);
            f = scheduler;

            return scheduler;
        } else {
            return f;
        }
    }

    @Override
    public final void a(boolean state) {
        if (state) {
            TreeWalker.i.getClass();
            TreeWalker.h();
        } else {
            TreeWalker.i.getClass();
            // The null check makes a repeated false call harmless.
            if (TreeWalker.k != null) {
                TreeWalker.k.removeCallbacks(TreeWalker.m);
                TreeWalker.k = null;
            }
        }
    }
}
