// Stand-in for Tencent GDT's app status (the ad network's SDK can't be had): the app's id with the SDK.
package com.qq.e.comm.managers.status;

public class APPStatus {
    private final String appId;

    public APPStatus(String appId) {
        this.appId = appId;
    }

    public String getAPPID() {
        return appId;
    }
}
