/*
 * Returns a random UUID string that is created on the first call and saved in private preferences,
 * so later calls in this app install get the same value. Synchronized so that concurrent first
 * calls cannot create two different ids.
 */
package au.com.elreza.bugpunch;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/** The device's stable id: made once and kept in the app's preferences. */
public final class BugpunchIdentity {
    private static final String PREFS_FILE = "bugpunch_identity";
    private static final String KEY_DEVICE_ID = "device_id";

    private BugpunchIdentity() {}

    public static synchronized String getStableDeviceId(Context ctx) {
        SharedPreferences prefs = ctx.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_DEVICE_ID, "");
        if (id.isEmpty()) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_DEVICE_ID, id).apply();
        }
        return id;
    }
}
