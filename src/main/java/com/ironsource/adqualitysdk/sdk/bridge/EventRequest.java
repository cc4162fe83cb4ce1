package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

// The URL of an ad network's event script: its name and the configured label.
public class EventRequest extends UrlTemplate {

    public EventRequest(String name, String value) {
        super(name, StringFog.decrypt("", ""), value, "");
    }

    // The same request under another label.
    public EventRequest withValue(String value) {
        return new EventRequest(name, value);
    }
}
