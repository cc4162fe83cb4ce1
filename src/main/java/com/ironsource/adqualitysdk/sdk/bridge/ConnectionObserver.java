package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

// The controller's EventBus listener: every event carries the ad networks' scripts the controller loaded.
public final class ConnectionObserver implements EventListener {
    public final AdQualityController controller;

    public ConnectionObserver(AdQualityController controller) {
        this.controller = controller;
    }

    @Override
    public final JSONObject onEvent(String name, JSONObject event) {
        return controller.getEventDataJson();
    }
}
