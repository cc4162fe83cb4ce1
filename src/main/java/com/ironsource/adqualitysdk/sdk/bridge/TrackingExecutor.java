package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;

public final class TrackingExecutor extends ThreadPoolExecutor implements ConnectorProvider, AutoCloseable {
    public final EventPayload listener;
    public final Headers.Builder builder;

    public TrackingExecutor(EventPayload listener, ThreadPoolExecutor threadPoolExecutor, Headers.Builder builder) {
        super(threadPoolExecutor.getCorePoolSize(), threadPoolExecutor.getMaximumPoolSize(), threadPoolExecutor.getKeepAliveTime(TimeUnit.MILLISECONDS), TimeUnit.MILLISECONDS, threadPoolExecutor.getQueue());
        this.listener = listener;
        this.builder = builder;
    }

    @Override
    public final Object getWrapped() {
        return this;
    }

    @Override
    public final void execute(Runnable runnable) {
        listener.postEvent(this, builder, StringFog.decrypt("", ""), new Object[]{runnable});
        super.execute(runnable);
    }

    @Override
    public final void close() {
        if ((Object) this != ForkJoinPool.commonPool()) {
            boolean terminated = isTerminated();
            if (!terminated) {
                shutdown();
                boolean interrupted = false;
                // waits until all tasks finish; the first interrupt cancels running tasks and is re-asserted afterwards
                while (!terminated) {
                    try {
                        terminated = awaitTermination(1L, TimeUnit.DAYS);
                    } catch (InterruptedException e) {
                        if (!interrupted) {
                            shutdownNow();
                            interrupted = true;
                        }
                    }
                }
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }
}
