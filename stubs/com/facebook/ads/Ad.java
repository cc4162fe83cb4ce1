// Stand-in for Meta Audience Network's ad (the ad network's SDK can't be had): what every ad tells.
package com.facebook.ads;

public interface Ad {
    String getPlacementId();
}
