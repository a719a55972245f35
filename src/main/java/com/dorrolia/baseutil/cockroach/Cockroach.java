/*
 * Installs a default uncaught-exception handler that reports every crash to an ExceptionHandler; a
 * crash on the main thread is followed by re-running the main looper inside a catch-all loop, so
 * later main-thread exceptions are reported instead of ending the process.
 */
package com.dorrolia.baseutil.cockroach;

import android.os.Looper;

/** Keeps the app alive after crashes: reports them and, after a main-thread crash, keeps looping in safe mode. */
public final class Cockroach {
    private static boolean sInstalled;

    public static synchronized void install(final ExceptionHandler handler) {
        // Only the first call installs; later handlers are ignored.
        if (sInstalled) {
            return;
        }
        sInstalled = true;
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            handler.onUncaughtExceptionHappened(thread, throwable);
            if (thread == Looper.getMainLooper().getThread()) {
                if (isChoreographerException(throwable)) {
                    handler.onMayBeBlackScreen(throwable);
                }
                handler.onEnterSafeMode();
                while (true) {
                    try {
                        // Runs from within the handler on the main thread, so queued messages keep
                        // being processed; each throw is reported and the loop restarts.
                        Looper.loop();
                    } catch (Throwable e) {
                        if (isChoreographerException(e)) {
                            handler.onMayBeBlackScreen(e);
                        }
                        handler.onBandageExceptionHappened(e);
                    }
                }
            }
        });
    }

    private static boolean isChoreographerException(Throwable e) {
        for (StackTraceElement element : e.getStackTrace()) {
            if ("android.view.Choreographer".equals(element.getClassName())) {
                return true;
            }
        }
        return false;
    }
}
