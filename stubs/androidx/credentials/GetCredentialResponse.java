// Stand-in for the credentials API's GetCredentialResponse (the sign-in service is not rebuilt): the
// credential the user chose.
package androidx.credentials;

public final class GetCredentialResponse {
    private final Credential credential;

    public GetCredentialResponse(Credential credential) {
        this.credential = credential;
    }

    public Credential getCredential() {
        return credential;
    }
}
