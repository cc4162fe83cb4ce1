// Stand-in for Play services' Clock (Play services is not rebuilt): only named as a return type,
// so it has no members.
package com.google.android.gms.common.util;

public interface Clock {
}
