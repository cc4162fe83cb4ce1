// Stand-in for DT Exchange (FairBid)'s FairBid entry point (the ad network's SDK can't be had): its start state and the app's ads config.
package com.fyber;

public class FairBid {
    /** Whether the SDK was started: the stand-in has no start, so it never is. */
    public static boolean assertStarted() {
        return false;
    }

    public static final class AdsConfig {
        public final String appId;
        public final String store;

        public AdsConfig(String appId, String store) {
            this.appId = appId;
            this.store = store;
        }
    }
}
