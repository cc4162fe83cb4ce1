package alteto.support;

import alteto.bind.Support;

/**
 * Stand-in for the ad layer's advertising id request, which needs Google Play services: with none
 * here, it answers that no advertising id is available.
 */
public class AdvertisingId {
    public static final int ADVERTISING_ID_UNAVAILABLE = 1;

    public static void requestAdvertisingId(Support.Func3<String, Integer, String, Void> callback) {
        if (callback != null) {
            callback.run(null, ADVERTISING_ID_UNAVAILABLE, "Advertising id unavailable: Google Play services are missing");
        }
    }
}
