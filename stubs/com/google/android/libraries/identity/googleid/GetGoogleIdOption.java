// Stand-in for the Google ID library's GetGoogleIdOption (Google sign-in is not rebuilt): asks for
// a Google ID token for the app's web client id, bound to a nonce.
package com.google.android.libraries.identity.googleid;

import androidx.credentials.CredentialOption;

public final class GetGoogleIdOption extends CredentialOption {
    public GetGoogleIdOption(String serverClientId, String nonce) {
    }
}
