// Stand-in for AppLovin's communicator (the ad network's SDK can't be had): one per app; keeps each topic's subscribers.
package com.applovin.communicator;

import android.content.Context;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class AppLovinCommunicator {
    private static AppLovinCommunicator instance;
    private final Map<String, List<Object>> subscribers = new ConcurrentHashMap<>();

    public static synchronized AppLovinCommunicator getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinCommunicator();
        }
        return instance;
    }

    public void subscribe(Object subscriber, String topic) {
        subscribers.computeIfAbsent(topic, t -> new CopyOnWriteArrayList<>()).add(subscriber);
    }
}
