package com.dorrolia.baseutil.thread.excutor.task;

/** Kind of an NGRunnable: UI tasks run on the main looper, the others on the global thread pool. */
public enum NGRunnableEnum {
    /**
     * NETWORK and IO are scheduled alike; only UI changes the thread.
     */
    NETWORK, IO, UI
}
