// Stand-in for Play services' GoogleApi (Play services is not rebuilt): runs a call on its client
// at once and gives the call's task. Unregistering a listener answers whether one was registered
// under its key; nothing registers any here.
package com.google.android.gms.common.api;

import com.google.android.gms.common.api.internal.ListenerHolders;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.HashSet;
import java.util.Set;

public class GoogleApi {
    private final Object client;
    private final Set<ListenerHolders.ListenerKey> listeners = new HashSet<>();

    public GoogleApi(Object client) {
        this.client = client;
    }

    public Task doRead(TaskApiCall call) {
        return call.run(client);
    }

    public Task doWrite(TaskApiCall call) {
        return call.run(client);
    }

    public Task<Boolean> doUnregisterEventListener(ListenerHolders.ListenerKey key, int methodKey) {
        TaskCompletionSource<Boolean> source = new TaskCompletionSource<>();
        source.setResult(listeners.remove(key));
        return source.getTask();
    }
}
