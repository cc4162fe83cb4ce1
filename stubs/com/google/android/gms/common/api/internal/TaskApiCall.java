// Stand-in for Play services' TaskApiCall and its builder (Play services is not rebuilt): a remote
// call with its method key; run makes the call with a fresh TaskCompletionSource, and a remote
// failure fails the task.
package com.google.android.gms.common.api.internal;

import android.os.RemoteException;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskApiCall {
    public final RemoteCall call;
    public final int methodKey;

    private TaskApiCall(RemoteCall call, int methodKey) {
        this.call = call;
        this.methodKey = methodKey;
    }

    public static Builder builder() {
        return new Builder();
    }

    public Task run(Object client) {
        TaskCompletionSource source = new TaskCompletionSource();
        try {
            call.accept(client, source);
        } catch (RemoteException e) {
            source.setException(e);
        }
        return source.getTask();
    }

    public static final class Builder {
        private RemoteCall call;
        private int methodKey;

        public Builder run(RemoteCall call) {
            this.call = call;
            return this;
        }

        public Builder setMethodKey(int methodKey) {
            this.methodKey = methodKey;
            return this;
        }

        public TaskApiCall build() {
            return new TaskApiCall(call, methodKey);
        }
    }
}
