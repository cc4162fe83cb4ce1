// Stand-in for the credentials API's GetCredentialProviderConfigurationException (the sign-in
// service is not rebuilt): no provider can serve the request.
package androidx.credentials.exceptions;

public final class GetCredentialProviderConfigurationException extends GetCredentialException {
    public GetCredentialProviderConfigurationException(CharSequence message) {
        super("androidx.credentials.exceptions.GetCredentialProviderConfigurationException", message);
    }
}
