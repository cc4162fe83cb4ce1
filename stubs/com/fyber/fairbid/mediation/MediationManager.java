// Stand-in for DT Exchange (FairBid)'s MediationManager (the ad network's SDK can't be had): the one mediation manager and its placements.
package com.fyber.fairbid.mediation;

import com.fyber.fairbid.sdk.placements.PlacementsHandler;

public class MediationManager {
    private final PlacementsHandler placementsHandler = new PlacementsHandler();

    public PlacementsHandler getPlacementsHandler() {
        return placementsHandler;
    }

    public static final class Companion {
        private static final MediationManager INSTANCE = new MediationManager();

        public static MediationManager getInstance() {
            return INSTANCE;
        }
    }
}
