// Stand-in for the credentials API's CustomCredential: a credential of a provider-defined type,
// such as a Google ID token, whose fields travel in the data Bundle.
package androidx.credentials;

import android.os.Bundle;

public class CustomCredential extends Credential {
    public CustomCredential(String type, Bundle data) {
        super(type, data);
    }
}
