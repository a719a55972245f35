package com.dorrolia.baseutil.thread.excutor.task;

import android.os.SystemClock;

import com.dorrolia.baseutil.thread.ThreadStat;

/** Runs an NGRunnable on the UI thread and reports its run time to ThreadStat. */
public class NGUIRunnableWrapper implements Runnable {
    private final NGRunnable mTask;

    public NGUIRunnableWrapper(NGRunnable task) {
        mTask = task;
    }

    @Override
    public void run() {
        long start = SystemClock.uptimeMillis();
        mTask.run();
        // Reported under the "UI" category with the task's name, in uptime milliseconds.
        ThreadStat.statRunnable("UI", mTask.getName(), SystemClock.uptimeMillis() - start);
    }
}
