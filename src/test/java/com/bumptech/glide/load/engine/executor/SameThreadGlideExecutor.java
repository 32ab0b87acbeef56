package com.bumptech.glide.load.engine.executor;

import java.util.concurrent.AbstractExecutorService;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.Collections;

/**
 * For the start command's screenshots: Glide's loads run on the calling (main) thread. Robolectric's native
 * graphics abort the JVM when an image is first decoded on one of Glide's background threads.
 */
public final class SameThreadGlideExecutor {
    private SameThreadGlideExecutor() {
    }

    public static GlideExecutor create() {
        return new GlideExecutor(new AbstractExecutorService() {
            private boolean shutdown;

            @Override
            public void execute(Runnable command) {
                command.run();
            }

            @Override
            public void shutdown() {
                shutdown = true;
            }

            @Override
            public List<Runnable> shutdownNow() {
                shutdown = true;
                return Collections.emptyList();
            }

            @Override
            public boolean isShutdown() {
                return shutdown;
            }

            @Override
            public boolean isTerminated() {
                return shutdown;
            }

            @Override
            public boolean awaitTermination(long timeout, TimeUnit unit) {
                return true;
            }
        });
    }
}
