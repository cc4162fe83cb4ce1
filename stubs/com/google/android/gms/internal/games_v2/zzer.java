// Stand-in for Play Games' sign-in request (games_v2.zzer; Play services is not rebuilt): only handed on to the callback.
package com.google.android.gms.internal.games_v2;

public class zzer {
}
