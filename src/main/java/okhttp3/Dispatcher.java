// The ad-quality SDK's own report holder under a borrowed name (not OkHttp's Dispatcher): one report
// upload carries the SDK config (runningSyncCalls), the event payloads sent (executorService), the
// events they came from (readyAsyncCalls) and the scope of the commands waiting on the answer
// (runningAsyncCalls) to the response callbacks.
package okhttp3;

public final class Dispatcher {
    public final Object runningSyncCalls;
    public final Object executorService;
    public final Object readyAsyncCalls;
    public final Object runningAsyncCalls;

    public Dispatcher(Object runningSyncCalls, Object executorService, Object readyAsyncCalls, Object runningAsyncCalls) {
        this.runningSyncCalls = runningSyncCalls;
        this.executorService = executorService;
        this.readyAsyncCalls = readyAsyncCalls;
        this.runningAsyncCalls = runningAsyncCalls;
    }
}
