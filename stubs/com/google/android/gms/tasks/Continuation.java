// Stand-in for Play services' Continuation (Play services is not rebuilt): makes the next result from a finished task.
package com.google.android.gms.tasks;

public interface Continuation {
    Object then(Task task) throws Exception;
}
