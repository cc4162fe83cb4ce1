// Stand-in for Google Mobile Ads' AdFormat (ad services are not rebuilt): the format that signals are gathered for.
package com.google.android.gms.ads;

public enum AdFormat {
    BANNER
}
