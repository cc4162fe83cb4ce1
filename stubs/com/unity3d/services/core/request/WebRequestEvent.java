// Stand-in for Unity Ads' web request event (the ad network's SDK can't be had): how a web request ended.
package com.unity3d.services.core.request;

public enum WebRequestEvent {
    COMPLETE, FAILED
}
