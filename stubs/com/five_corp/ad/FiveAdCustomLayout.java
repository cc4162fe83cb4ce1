// Stand-in for FIVE's custom-layout ad (the ad network's SDK can't be had): the advertiser it shows.
package com.five_corp.ad;

public class FiveAdCustomLayout {
    private final String advertiserName;

    public FiveAdCustomLayout(String advertiserName) {
        this.advertiserName = advertiserName;
    }

    public String getAdvertiserName() {
        return advertiserName;
    }
}
