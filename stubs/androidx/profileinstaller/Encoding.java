// Stand-in for androidx profileinstaller's profile versions (the library is on Google Maven only):
// each is the version's three digits and a terminating zero, as the profile file's header writes it.
package androidx.profileinstaller;

public final class Encoding {
    public static final byte[] V005_O = {'0', '0', '5', 0};
    public static final byte[] V009_O_MR1 = {'0', '0', '9', 0};
    public static final byte[] V010_P = {'0', '1', '0', 0};
    public static final byte[] V015_S = {'0', '1', '5', 0};

    private Encoding() {
    }
}
