// Stand-in for media3's ExoMediaDrm.KeyRequest, under the binary name the ad-quality SDK imports
// (media3 can't be had: Google Maven only): a license request's body and server.
package androidx.media3.exoplayer.drm;

public final class ExoMediaDrm$KeyRequest {
    public final byte[] data;
    public final String licenseServerUrl;

    public ExoMediaDrm$KeyRequest(byte[] data, String licenseServerUrl) {
        this.data = data;
        this.licenseServerUrl = licenseServerUrl;
    }
}
