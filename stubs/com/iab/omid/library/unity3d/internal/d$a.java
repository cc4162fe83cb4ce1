// Stand-in for the listener of omid's app-state observer (Open Measurement is not rebuilt; the
// compiler made it a top-level d$a): told when the app comes to or leaves the foreground.
package com.iab.omid.library.unity3d.internal;

public interface d$a {
    void a(boolean foreground);
}
