// Stand-in for Play Core's MonitorLock (playcore_hsdp; Play Core is not rebuilt): an object to
// synchronize on.
package com.google.android.gms.internal.playcore_hsdp;

public final class MonitorLock {
}
