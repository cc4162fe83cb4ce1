// Stand-in for the credentials API's GetCredentialRequest (the sign-in service is not rebuilt): the
// kinds of credential the app asks the user to choose from. The stand-in provider offers what it
// holds, whatever was asked.
package androidx.credentials;

import java.util.List;

public final class GetCredentialRequest {
    public GetCredentialRequest(List<CredentialOption> credentialOptions) {
    }
}
