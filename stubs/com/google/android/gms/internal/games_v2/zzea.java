// Stand-in for a Play services internal type (games_v2.zzea; Play services is not rebuilt): only
// named as a return type, so it has no members.
package com.google.android.gms.internal.games_v2;

public final class zzea {
}
