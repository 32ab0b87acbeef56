/*
 * Builds a GlideExecutor that runs every task by posting it to a Handler on the main looper, so
 * loads happen only as that looper is processed.
 */
package com.bumptech.glide.load.engine.executor;

import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * For the start command's screenshots: Glide's loads run as tasks of the main looper. Robolectric's native
 * graphics abort the JVM when an image is first decoded on one of Glide's background threads.
 */
public final class MainThreadGlideExecutor {
    private MainThreadGlideExecutor() {
    }

    public static GlideExecutor create() {
        final Handler main = new Handler(Looper.getMainLooper());
        return new GlideExecutor(new AbstractExecutorService() {
            // Only a flag: shutting down stops nothing already posted, and execute() keeps posting
            // afterwards.
            private boolean shutdown;

            @Override
            public void execute(Runnable command) {
                main.post(command);
            }

            @Override
            public void shutdown() {
                shutdown = true;
            }

            @Override
            public List<Runnable> shutdownNow() {
                shutdown = true;
                // Queued tasks sit in the Handler rather than here, so there is never anything to
                // hand back.
                return Collections.emptyList();
            }

            @Override
            public boolean isShutdown() {
                return shutdown;
            }

            @Override
            public boolean isTerminated() {
                // Termination is reported as soon as shutdown is requested, and awaitTermination()
                // returns true at once without waiting.
                return shutdown;
            }

            @Override
            public boolean awaitTermination(long timeout, TimeUnit unit) {
                return true;
            }
        });
    }
}
