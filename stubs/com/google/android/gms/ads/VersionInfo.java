// Stand-in for Google Mobile Ads' VersionInfo (a version number; the ad network's SDK can't be
// had): written as major.minor.micro.
package com.google.android.gms.ads;

public class VersionInfo {
    private final int major;
    private final int minor;
    private final int micro;

    public VersionInfo(int major, int minor, int micro) {
        this.major = major;
        this.minor = minor;
        this.micro = micro;
    }

    @Override
    public String toString() {
        return major + "." + minor + "." + micro;
    }
}
