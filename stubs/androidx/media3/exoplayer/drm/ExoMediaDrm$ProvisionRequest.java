// Stand-in for media3's ExoMediaDrm.ProvisionRequest, under the binary name the ad-quality SDK
// imports (media3 can't be had: Google Maven only): a provisioning request's body and server.
package androidx.media3.exoplayer.drm;

public final class ExoMediaDrm$ProvisionRequest {
    public final byte[] data;
    public final String defaultUrl;

    public ExoMediaDrm$ProvisionRequest(byte[] data, String defaultUrl) {
        this.data = data;
        this.defaultUrl = defaultUrl;
    }
}
