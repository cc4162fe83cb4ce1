// Stand-in for the credentials API's provider on the platform's Credential Manager (Android 14 and
// up; the sign-in service is not rebuilt). No account is on the device: a request answers "no
// credential" unless a test hands in the credential the user would choose.
package androidx.credentials;

import android.content.Context;
import android.os.CancellationSignal;

import androidx.credentials.exceptions.GetCredentialException;

import java.util.concurrent.Executor;

public final class CredentialProviderFrameworkImpl implements CredentialProvider {
    /** The credential the user picks in the system's sheet; null: none on the device. */
    public static volatile Credential userChoice;

    public CredentialProviderFrameworkImpl(Context context) {
    }

    @Override
    public boolean isAvailableOnDevice() {
        return true;
    }

    @Override
    public void onGetCredential(Context context, GetCredentialRequest request, final CancellationSignal cancellationSignal,
                                Executor executor, final CredentialManagerCallback<GetCredentialResponse, GetCredentialException> callback) {
        final Credential chosen = userChoice;
        executor.execute(new Runnable() {
            @Override public void run() {
                if (cancellationSignal != null && cancellationSignal.isCanceled()) {
                    callback.onError(new GetCredentialException(GetCredentialException.TYPE_CANCELLED, "cancelled"));
                } else if (chosen == null) {
                    callback.onError(new GetCredentialException(GetCredentialException.TYPE_NO_CREDENTIAL, "no credentials available"));
                } else {
                    callback.onResult(new GetCredentialResponse(chosen));
                }
            }
        });
    }
}
