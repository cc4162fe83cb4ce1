// Stand-in for a Play services measurement type (measurement.internal.zzgu; Play services is not
// rebuilt): only named as a return type, so it has no members.
package com.google.android.gms.measurement.internal;

public final class zzgu {
}
