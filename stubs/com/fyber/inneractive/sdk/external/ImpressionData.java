// Stand-in for DT Exchange (Fyber Marketplace)'s ImpressionData (the ad network's SDK can't be had): what is known about one shown ad.
package com.fyber.inneractive.sdk.external;

public class ImpressionData {
    private final String advertiserDomain;

    public ImpressionData(String advertiserDomain) {
        this.advertiserDomain = advertiserDomain;
    }

    public String getAdvertiserDomain() {
        return advertiserDomain;
    }
}
