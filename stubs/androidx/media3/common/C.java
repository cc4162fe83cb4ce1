// Stand-in for media3's constants (media3 can't be had: Google Maven only): the DRM scheme ids
// that the ad-quality SDK's merged license callback (AdHolder) compares against.
package androidx.media3.common;

import java.util.UUID;

public final class C {
    public static final UUID CLEARKEY_UUID = new UUID(0xE2719D58A985B3C9L, 0x781AB030AF78D30EL);
    public static final UUID PLAYREADY_UUID = new UUID(0x9A04F07998404286L, 0xAB92E65BE0885F95L);

    private C() {
    }
}
