/*
 * Creates the shared cached pool on first request under the class lock and returns that same pool
 * on every later call.
 */
package com.dorrolia.baseutil.thread.excutor.threadpool;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/** The shared pool for background tasks (grows for blocking network/IO work, idle threads expire). */
public class NGThreadPoolFactory {
    private static ExecutorService sGlobalThreadPool;

    public static synchronized ExecutorService getGlobalThreadPool() {
        if (sGlobalThreadPool == null) {
            AtomicInteger count = new AtomicInteger();
            // Threads are named in creation order from 1 and are daemons, so they do not hold the
            // JVM open.
            sGlobalThreadPool = Executors.newCachedThreadPool(r -> {
                Thread thread = new Thread(r, "NGThreadPool-" + count.incrementAndGet());
                thread.setDaemon(true);
                return thread;
            });
        }
        return sGlobalThreadPool;
    }
}
