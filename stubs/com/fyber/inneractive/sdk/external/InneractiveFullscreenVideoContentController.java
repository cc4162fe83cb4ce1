// Stand-in for DT Exchange (Fyber Marketplace)'s full-screen video content controller (the ad network's SDK can't be had): keeps the video's events listener.
package com.fyber.inneractive.sdk.external;

public class InneractiveFullscreenVideoContentController extends InneractiveContentController<VideoContentListener> {
    public VideoContentListener getEventsListener() {
        return eventsListener;
    }
}
