// Stand-in for androidx DataStore's CorruptionException (DataStore is on Google Maven only): a
// stored file that can't be read.
package androidx.datastore.core;

import java.io.IOException;

public class CorruptionException extends IOException {
    public CorruptionException(String message, Throwable cause) {
        super(message, cause);
    }
}
