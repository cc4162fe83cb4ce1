// Stand-in for ironSource mediation (LevelPlay)'s adapter ad data (the mediation SDK can't be had): the server data an ad was loaded with.
package com.ironsource.mediationsdk.adunit.adapter.utility;

public class AdData {
    private final String serverData;

    public AdData(String serverData) {
        this.serverData = serverData;
    }

    public String getServerData() {
        return serverData;
    }
}
