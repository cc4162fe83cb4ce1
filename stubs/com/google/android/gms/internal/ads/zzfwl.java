// Stand-in for a listener of the Mobile Ads app-state observer (Play services is not rebuilt): told
// when the app comes to or leaves the foreground.
package com.google.android.gms.internal.ads;

public interface zzfwl {
    void zzd(boolean foreground);
}
