// Stand-in for omid's JSON helpers (Open Measurement is not rebuilt): h tells whether two view
// hierarchies are the same (both absent, or with the same text).
package com.iab.omid.library.unity3d.utils;

import org.json.JSONObject;

public final class c {
    public static boolean h(JSONObject first, JSONObject second) {
        if (first == null || second == null) {
            return first == second;
        }
        return first.toString().equals(second.toString());
    }
}
