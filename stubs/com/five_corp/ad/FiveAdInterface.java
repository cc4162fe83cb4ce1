// Stand-in for FIVE's ad interface (the ad network's SDK can't be had): what every ad of the SDK tells and the listeners it takes.
package com.five_corp.ad;

public interface FiveAdInterface {
    String getSlotId();

    String getFiveAdTag();

    String getCreativeType();

    String getAdParameter();

    Object getListener();

    void setLoadListener(FiveAdLoadListener listener);

    void setViewEventListener(FiveAdViewEventListener listener);
}
