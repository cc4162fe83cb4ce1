// Stand-in for androidx DataStore's CorruptionHandler (DataStore is on Google Maven only): turns a
// corrupt file into the value to use in its place.
package androidx.datastore.core;

public interface CorruptionHandler {
    Object handleCorruption(CorruptionException e);
}
