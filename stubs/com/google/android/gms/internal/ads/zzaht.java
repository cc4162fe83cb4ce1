// Stand-in for Google Mobile Ads' internal zzaht (ad services are not rebuilt): only handed on or
// returned, so it has no members.
package com.google.android.gms.internal.ads;

public interface zzaht {
}
