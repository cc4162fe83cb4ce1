// Stand-in for Google Mobile Ads' internal zzcni (ad services are not rebuilt): UPCAWriter implements it and the app calls none of its members.
package com.google.android.gms.internal.ads;

public interface zzcni {
}
