/*
 * Delegates to the wrapped task and reports the elapsed uptime in milliseconds under its class
 * name from a finally block, so calls that throw are timed too.
 */
package com.dorrolia.baseutil.thread.excutor.task;

import android.os.SystemClock;

import com.dorrolia.baseutil.thread.ThreadStat;

import java.util.concurrent.Callable;

/** Runs an NGCallable and reports its run time to ThreadStat. */
public class NGCallableWrapper<T> implements Callable<T> {
    private final NGCallable<T> mTask;

    public NGCallableWrapper(NGCallable<T> task) {
        mTask = task;
    }

    @Override
    public T call() throws Exception {
        long start = SystemClock.uptimeMillis();
        try {
            return mTask.call();
        } finally {
            ThreadStat.statCallable(mTask.getClass().getName(), SystemClock.uptimeMillis() - start);
        }
    }
}
