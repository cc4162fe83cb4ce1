// Stand-in for Meta Audience Network's ad adapter (the ad network's SDK can't be had): what every adapter tells.
package com.facebook.ads.internal.adapters;

import com.facebook.ads.internal.protocol.AdPlacementType;

public interface AdAdapter {
    AdPlacementType getPlacementType();
}
