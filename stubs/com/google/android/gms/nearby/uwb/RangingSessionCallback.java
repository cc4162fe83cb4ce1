// Stand-in for Play services' UWB ranging callback (Play services is not rebuilt): only named.
package com.google.android.gms.nearby.uwb;

public interface RangingSessionCallback {
}
