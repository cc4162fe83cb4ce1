// Stand-in for the credentials API's CredentialOption (the sign-in service is not rebuilt): one kind
// of credential a request asks for.
package androidx.credentials;

public abstract class CredentialOption {
}
