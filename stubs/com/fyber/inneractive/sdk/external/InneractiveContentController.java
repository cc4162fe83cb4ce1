// Stand-in for DT Exchange (Fyber Marketplace)'s content controller (the ad network's SDK can't be had): keeps the listener for its content's events.
package com.fyber.inneractive.sdk.external;

public class InneractiveContentController<L> {
    protected L eventsListener;

    public void setEventsListener(L eventsListener) {
        this.eventsListener = eventsListener;
    }
}
