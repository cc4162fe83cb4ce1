// Stand-in for the Google ID library's GoogleIdTokenCredential (Google sign-in is not rebuilt): the
// Google ID token read from a custom credential's data.
package com.google.android.libraries.identity.googleid;

import android.os.Bundle;

public final class GoogleIdTokenCredential {
    /** The data key of the ID token in a Google credential. */
    public static final String BUNDLE_KEY_ID_TOKEN = "com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID_TOKEN";
    public static final Companion Companion = new Companion();

    private final String idToken;

    private GoogleIdTokenCredential(String idToken) {
        this.idToken = idToken;
    }

    public String getIdToken() {
        return idToken;
    }

    public static final class Companion {
        private Companion() {
        }

        /** Throws when the data holds no ID token. */
        public GoogleIdTokenCredential createFrom(Bundle data) {
            String token = data == null ? null : data.getString(BUNDLE_KEY_ID_TOKEN);
            if (token == null) throw new IllegalArgumentException("no Google ID token in the credential data");
            return new GoogleIdTokenCredential(token);
        }
    }
}
