// Stand-in for Google Mobile Ads' internal zzaaq (ad services are not rebuilt): only named as a
// parameter or cast type, so it has no members.
package com.google.android.gms.internal.ads;

public class zzaaq {
}
