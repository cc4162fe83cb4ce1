// Stand-in for Play services' sign-in Storage (Play services is not rebuilt): the signed-in account's records in the app's
// shared preferences, one store a process, with the lock that guards writes.
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.locks.ReentrantLock;

public final class Storage {
    private static Storage instance;
    public final ReentrantLock zac = new ReentrantLock();
    public final SharedPreferences zad;

    private Storage(Context context) {
        zad = context.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE);
    }

    public static synchronized Storage getInstance(Context context) {
        if (instance == null) {
            instance = new Storage(context.getApplicationContext());
        }
        return instance;
    }

    public static String zae(String key, String id) {
        return key + ":" + id;
    }

    public String zab(String key) {
        zac.lock();
        try {
            return zad.getString(key, null);
        } finally {
            zac.unlock();
        }
    }

    // The default account's stored record, or null when none is signed in.
    public String getSavedDefaultGoogleSignInAccount() {
        String id = zab("defaultGoogleSignInAccount");
        return id == null ? null : zab(zae("googleSignInAccount", id));
    }
}
