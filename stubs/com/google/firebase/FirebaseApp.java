// Stand-in for Firebase's FirebaseApp (Firebase can't be had): the apps of this process by name,
// each with its components (the messaging service).
package com.google.firebase;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseApp {
    public static final String DEFAULT_APP_NAME = "[DEFAULT]";
    private static final Map<String, FirebaseApp> APPS = new LinkedHashMap<>();

    private final String name;
    private FirebaseMessaging messaging;

    private FirebaseApp(String name) {
        this.name = name;
    }

    public static List<FirebaseApp> getApps(Context context) {
        synchronized (APPS) {
            return new ArrayList<>(APPS.values());
        }
    }

    public static FirebaseApp getInstance() {
        return getInstance(DEFAULT_APP_NAME);
    }

    public static FirebaseApp getInstance(String name) {
        synchronized (APPS) {
            FirebaseApp app = APPS.get(name);
            if (app == null) throw new IllegalStateException("FirebaseApp " + name + " doesn't exist");
            return app;
        }
    }

    /**
     * Unlike Firebase, which trims the name and keeps the options for getOptions, this stub drops
     * the options and stores the name exactly as given.
     */
    public static FirebaseApp initializeApp(Context context, FirebaseOptions options, String name) {
        synchronized (APPS) {
            if (APPS.containsKey(name)) throw new IllegalStateException("FirebaseApp " + name + " already exists");
            FirebaseApp app = new FirebaseApp(name);
            APPS.put(name, app);
            return app;
        }
    }

    public String getName() {
        return name;
    }

    /** The app's component of that type; only the messaging service is one. */
    public synchronized <T> T get(Class<T> type) {
        if (type != FirebaseMessaging.class) throw new IllegalArgumentException("no component " + type.getName());
        if (messaging == null) messaging = new FirebaseMessaging();
        return type.cast(messaging);
    }
}
