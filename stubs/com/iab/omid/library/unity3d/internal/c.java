// Stand-in for omid's ad-session registry (Open Measurement is not rebuilt): the one registry c,
// with the sessions it knows (a) and the active ones among them (b).
package com.iab.omid.library.unity3d.internal;

import com.iab.omid.library.unity3d.adsession.a;

import java.util.ArrayList;

public final class c {
    public static final c c = new c();
    public final ArrayList<a> a = new ArrayList<>();
    public final ArrayList<a> b = new ArrayList<>();
}
