/*
 * The app's callbacks for an ad that is shown and then closed.
 */
package com.ironsource.adqualitysdk.sdk;

public interface ISAdQualityAdListener {

    void adDisplayed(String adUnit, ISAdQualityAdType adType);

    void adClosed(String adUnit, ISAdQualityAdType adType);
}
