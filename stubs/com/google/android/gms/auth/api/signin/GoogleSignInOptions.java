// Stand-in for Play services' GoogleSignInOptions (Play services is not rebuilt): options read back from their stored
// JSON.
package com.google.android.gms.auth.api.signin;

import org.json.JSONException;
import org.json.JSONObject;

public final class GoogleSignInOptions {
    public final JSONObject json;

    private GoogleSignInOptions(JSONObject json) {
        this.json = json;
    }

    public static GoogleSignInOptions zaa(String stored) throws JSONException {
        return new GoogleSignInOptions(new JSONObject(stored));
    }
}
