// Stand-in for Google Mobile Ads' signal result (nonagon.signalgeneration.zzbc; ad services are not rebuilt): only cast to.
package com.google.android.gms.ads.nonagon.signalgeneration;

public class zzbc {
}
