package com.jalvibex.library;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the library's tasks one after another on a single daemon thread, off the main thread.
 */
public final class BackgroundExecutor {
    private static final ExecutorService sExecutor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "JalvibexBackground");
        thread.setDaemon(true);
        return thread;
    });

    private BackgroundExecutor() { }

    public static void execute(Runnable task) {
        sExecutor.execute(task);
    }
}
