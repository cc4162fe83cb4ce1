// Stand-in for omid's view-tree walker (Open Measurement is not rebuilt): h() starts walking on the
// main thread's handler k, the walk m repeats while k is set; clearing k and its callback stops it.
// The stand-in walks no views.
package com.iab.omid.library.unity3d.walking;

import android.os.Handler;
import android.os.Looper;

public final class TreeWalker {
    public static final TreeWalker i = new TreeWalker();
    public static Handler k;
    public static final Runnable m = new Runnable() {
        @Override
        public void run() {
            if (k != null) {
                k.postDelayed(m, 200);
            }
        }
    };

    public static void h() {
        if (k == null) {
            k = new Handler(Looper.getMainLooper());
            k.post(m);
        }
    }
}
