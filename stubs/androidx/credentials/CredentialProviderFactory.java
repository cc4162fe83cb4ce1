// Stand-in for the credentials API's provider factory (the sign-in service is not rebuilt). The
// provider before Android 14 comes from Google Play services, which this build doesn't have.
package androidx.credentials;

import android.content.Context;

public final class CredentialProviderFactory {
    public CredentialProviderFactory(Context context) {
    }

    /** No Play services provider is installed here. */
    public CredentialProvider tryCreatePreUOemProvider() {
        return null;
    }
}
