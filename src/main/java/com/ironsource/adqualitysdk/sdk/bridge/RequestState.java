package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.List;

public class RequestState {
    public boolean hasBanner;
    public boolean isClosed;
    public boolean isClicked;
    public boolean isShown;
    public boolean isFailed;
    public boolean hasAdView;
    public boolean isReady;
    public boolean isLoaded;
    public String url;
    public List items;
    public ArrayList history = new ArrayList();
}
