// Stand-in for Play services' DefaultClock (Play services is not rebuilt): only named as a
// parameter type, so it has no members.
package com.google.android.gms.common.util;

public final class DefaultClock implements Clock {
}
