package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

/**
 * Runs the SDK's tasks: in order on one background thread (executor), on the main thread
 * (handler), or at once on the caller's thread. The callers name each way in several ways.
 */
public final class TaskExecutor {
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static final Handler executor = startExecutor();

    private static Handler startExecutor() {
        HandlerThread thread = new HandlerThread("TaskExecutor");
        thread.start();
        return new Handler(thread.getLooper());
    }

    // On the background thread, in the order given.
    public static void submit(Runnable task) {
        executor.post(task);
    }

    public static void execute(Runnable task) {
        submit(task);
    }

    public static void executeAsync(Runnable task) {
        submit(task);
    }

    public static void enqueue(Runnable task) {
        submit(task);
    }

    public static void runInBackground(Runnable task) {
        submit(task);
    }

    public static void schedule(Runnable task) {
        submit(task);
    }

    public static void close(Runnable task) {
        submit(task);
    }

    public static void schedule(Runnable task, long delayMs) {
        executor.postDelayed(task, delayMs);
    }

    public static void executeDelayed(Runnable task, long delayMs) {
        schedule(task, delayMs);
    }

    // On the main thread.
    public static void post(Runnable task) {
        handler.post(task);
    }

    public static void postNow(Runnable task) {
        handler.postAtFrontOfQueue(task);
    }

    public static void postDelayed(Runnable task, long delayMs) {
        handler.postDelayed(task, delayMs);
    }

    public static void runOnUiThread(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            post(task);
        }
    }

    // At once, on the caller's thread.
    public static void run(Runnable task) {
        task.run();
    }

    public static void runNow(Runnable task) {
        task.run();
    }

    public static void executeSync(Runnable task) {
        task.run();
    }

    public static void executeSafe(Runnable task) {
        task.run();
    }
}
