/*
 * Lazily created singleton dispatching NGRunnables: UI tasks are posted to a main-looper handler
 * wrapped for timing; any other type runs on the shared pool as is.
 */
package com.dorrolia.baseutil.thread.excutor.task;

import android.os.Handler;
import android.os.Looper;

import com.dorrolia.baseutil.thread.excutor.threadpool.NGThreadPoolFactory;

/** Runs UI tasks on the main looper and NETWORK/IO tasks on the global thread pool. */
public class NGTaskScheduler {
    private static volatile NGTaskScheduler sInstance;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public static NGTaskScheduler getInstance() {
        // Double-checked locking; volatile publishes the instance fully built.
        if (sInstance == null) {
            synchronized (NGTaskScheduler.class) {
                if (sInstance == null) {
                    sInstance = new NGTaskScheduler();
                }
            }
        }
        return sInstance;
    }

    public void submit(NGRunnable task) {
        if (task.getType() == NGRunnableEnum.UI) {
            // Posting always queues, even from the main thread, so the task runs after the current
            // message.
            mMainHandler.post(new NGUIRunnableWrapper(task));
        } else {
            NGThreadPoolFactory.getGlobalThreadPool().execute(task);
        }
    }
}
