// Stand-in for the credentials API's GetCredentialException (the sign-in service is not rebuilt):
// a failed credential request, with the kind of failure as its type.
package androidx.credentials.exceptions;

public class GetCredentialException extends Exception {
    public static final String TYPE_CANCELLED = "androidx.credentials.exceptions.GetCredentialCancellationException";
    public static final String TYPE_NO_CREDENTIAL = "androidx.credentials.exceptions.NoCredentialException";

    private final String type;

    public GetCredentialException(String type, CharSequence message) {
        super(message == null ? null : message.toString());
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
