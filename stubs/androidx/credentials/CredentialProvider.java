// Stand-in for the credentials API's CredentialProvider (the sign-in service is not rebuilt): a
// source of the user's credentials on the device.
package androidx.credentials;

import android.content.Context;
import android.os.CancellationSignal;

import androidx.credentials.exceptions.GetCredentialException;

import java.util.concurrent.Executor;

public interface CredentialProvider {
    boolean isAvailableOnDevice();

    void onGetCredential(Context context, GetCredentialRequest request, CancellationSignal cancellationSignal,
                         Executor executor, CredentialManagerCallback<GetCredentialResponse, GetCredentialException> callback);
}
