package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Handler;
import android.os.Looper;

import androidx.work.impl.WorkDatabase$1;

import com.google.common.base.Splitter;
import com.ironsource.adqualitysdk.sdk.StringFog;

import okhttp3.Headers;

import org.json.JSONObject;

public final class DeferredFlusher {
    public static final String TAG = StringFog.decrypt("", "");

    public volatile int state;
    public Handler handler;
    public boolean enabled;
    public boolean scheduled;
    public boolean finished;
    public boolean active;
    public int maxRetries;
    public int attemptCount;
    public long delayMillis;
    public boolean connected;
    public volatile long lastFlushTime;
    public final Headers.Builder headersBuilder;
    public final Splitter splitter;
    public final WorkDatabase$1 callback;

    public DeferredFlusher(Headers.Builder headersBuilder, Splitter splitter, WorkDatabase$1 callback) {
        this.headersBuilder = headersBuilder;
        this.splitter = splitter;
        this.callback = callback;
        this.handler = new Handler(Looper.getMainLooper());
    }

    public final void flush(boolean force) {
        if (!finished && handler != null) {
            SdkSettings settings = SdkSettings.getInstance();
            boolean blocked;
            synchronized (settings) {
                blocked = settings.paused;
            }
            if (!blocked) {
                finished = true;
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                }

                InitCheck sink = (InitCheck) headersBuilder.namesAndValues;
                sink.getClass();
                JSONObject metrics = new JSONObject();
                try {
                    metrics.put(StringFog.decrypt("", ""), sink.getPayload());
                } catch (Exception ignored) {}

                // The flush itself runs on the task executor
                long delay = delayMillis;
                int attempt = attemptCount;
                DelayedEventTask flushRunnable = new DelayedEventTask(this, metrics, force, delay, attempt);
                TaskExecutor.execute(new RunnableTask(flushRunnable));
            }
        }
    }
}
