// Stand-in for Play services' GoogleApi (Play services is not rebuilt): runs a call on its client
// at once and gives the call's task.
package com.google.android.gms.common.api;

import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.tasks.Task;

public class GoogleApi {
    private final Object client;

    public GoogleApi(Object client) {
        this.client = client;
    }

    public Task doRead(TaskApiCall call) {
        return call.run(client);
    }

    public Task doWrite(TaskApiCall call) {
        return call.run(client);
    }
}
