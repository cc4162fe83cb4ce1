// Stand-in for Tencent GDT's ad base (the ad network's SDK can't be had): an ad's extra information.
package com.qq.e.ads;

import java.util.Map;

public class LiteAbstractAD {
    private final Map<String, Object> extraInfo;

    public LiteAbstractAD(Map<String, Object> extraInfo) {
        this.extraInfo = extraInfo;
    }

    public Map<String, Object> getExtraInfo() {
        return extraInfo;
    }
}
