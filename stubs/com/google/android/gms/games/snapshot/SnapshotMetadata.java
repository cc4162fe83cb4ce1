// Stand-in for Play Games' SnapshotMetadata (Play services is not rebuilt): a saved game's id.
package com.google.android.gms.games.snapshot;

public interface SnapshotMetadata {
    String getSnapshotId();
}
