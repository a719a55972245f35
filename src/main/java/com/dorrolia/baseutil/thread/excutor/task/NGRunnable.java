/*
 * Base task carrying an optional name and a kind that NGTaskScheduler uses to pick its thread.
 */
package com.dorrolia.baseutil.thread.excutor.task;

public abstract class NGRunnable implements Runnable {
    private final String mName;
    private final NGRunnableEnum mType;

    public NGRunnable(NGRunnableEnum type) {
        this(null, type);
    }

    public NGRunnable(String name, NGRunnableEnum type) {
        mName = name;
        mType = type;
    }

    public String getName() {
        // Without a given name, the runtime class name is used.
        return mName != null ? mName : getClass().getName();
    }

    public NGRunnableEnum getType() {
        return mType;
    }
}
