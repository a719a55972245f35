package com.dorrolia.baseutil.cockroach;

/** Callbacks of Cockroach: crashes are reported here instead of killing the app. */
public abstract class ExceptionHandler {
    /** An uncaught exception on any thread. */
    protected abstract void onUncaughtExceptionHappened(Thread thread, Throwable throwable);

    /** An exception on the main thread while in safe mode (the app keeps running). */
    protected abstract void onBandageExceptionHappened(Throwable throwable);

    /** The main thread crashed once; from now on its looper runs inside a catch-all. */
    protected abstract void onEnterSafeMode();

    /** A crash inside Choreographer (drawing), which may leave a black screen. */
    protected void onMayBeBlackScreen(Throwable e) {
    }
}
