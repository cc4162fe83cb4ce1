package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

// Adds fields to each event the EventBus sends (the returned JSON is merged in), or null for none.
public interface EventListener {
    JSONObject onEvent(String name, JSONObject event);
}
