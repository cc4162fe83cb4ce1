// Stand-in for the credentials API's CredentialManagerCallback (the sign-in service is not
// rebuilt): the answer to a credential request, a result or an error.
package androidx.credentials;

public interface CredentialManagerCallback<R, E> {
    void onResult(R result);

    void onError(E e);
}
