// Stand-in for Play services' OnFailureListener (Play services can't be had): called when a Task
// fails.
package com.google.android.gms.tasks;

public interface OnFailureListener {
    void onFailure(Exception exception);
}
