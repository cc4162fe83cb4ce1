// Stand-in for Unity Ads' client properties (the ad network's SDK can't be had): the game id the SDK was started with.
package com.unity3d.services.core.properties;

public class ClientProperties {
    /** The game id of the SDK's start: the stand-in is never started, so there is none. */
    public static String getGameId() {
        return null;
    }
}
