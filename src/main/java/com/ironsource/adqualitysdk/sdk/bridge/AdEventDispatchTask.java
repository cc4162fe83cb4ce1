package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdEventDispatchTask extends EventListener2 {
    public final EventBus owner;
    public final String key;
    public final JSONObject params;

    public AdEventDispatchTask(EventBus owner, String key, JSONObject params) {
        this.owner = owner;
        this.key = key;
        this.params = params;
    }

    @Override
    public final void execute() {
        EventBus bus = owner;
        Set<EventListener> mappers;
        mappers = new HashSet<>(bus.listeners);
        Iterator iterator = mappers.iterator();
        while (iterator.hasNext()) {
            Object mapper = iterator.next();
            JSONObject result = ((EventListener) mapper).onEvent(key, params);
            if (result != null) {
                JsonUtils.mergeInto(params, result, false);
            }
        }

        JSONObject ids = new JSONObject();
        try {
            ids.put(JsonKeys.primaryKey, params.remove(JsonKeys.primaryKey));
            ids.put(JsonKeys.secondaryKey, params.remove(JsonKeys.secondaryKey));
        } catch (JSONException ignored) {
        }

        bus.sink.track(key, params, ids, new MatchAction(bus, key));
    }
}
