// Stand-in for Google Mobile Ads' internal zzgxk (ad services are not rebuilt): only held, so it has no
// members.
package com.google.android.gms.internal.ads;

public final class zzgxk {
}
