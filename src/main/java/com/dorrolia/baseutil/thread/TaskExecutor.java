/*
 * Static entry point that routes tasks to one of three targets: the task scheduler or global
 * thread pool for background work, a two-thread scheduled pool for delayed work, or a Handler on
 * the main Looper for UI work. Each target is created lazily by a synchronized ensure method on
 * first use, so callers need no setup. shutdown stops both pools and clears their fields, so the
 * next call recreates them.
 */
package com.dorrolia.baseutil.thread;

import android.os.Handler;
import android.os.Looper;

import com.dorrolia.baseutil.thread.excutor.task.NGCallable;
import com.dorrolia.baseutil.thread.excutor.task.NGCallableWrapper;
import com.dorrolia.baseutil.thread.excutor.task.NGRunnable;
import com.dorrolia.baseutil.thread.excutor.task.NGTaskScheduler;
import com.dorrolia.baseutil.thread.excutor.task.NGUIRunnableWrapper;
import com.dorrolia.baseutil.thread.excutor.threadpool.NGThreadPoolFactory;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TaskExecutor {
    public final static int Sync = 0;
    public final static int Main = 1;
    public final static int Work = 2;
    private static Handler sMainHandler;
    private static ExecutorService sThreadPoolExecutor = null;
    private static ScheduledThreadPoolExecutor sScheduledThreadPoolExecutor = null;

    private static void getCallerInfoWhenInDebugMode(NGRunnable task) {
    }

    /**
     * Like executeTask but without the caller hook. Both fetch the global pool before handing the
     * task to NGTaskScheduler.
     */
    public static void executeTaskWithAnnotation(NGRunnable task) {

      ensureThreadPoolExecutor();
      NGTaskScheduler.getInstance().submit(task);

    }

    public static void executeTask(NGRunnable task) {

      ensureThreadPoolExecutor();
      getCallerInfoWhenInDebugMode(task);
      NGTaskScheduler.getInstance().submit(task);
    }

    public static <T> Future<T> submitTask(NGCallable<T> task) {
      ensureThreadPoolExecutor();
      // The callable is wrapped in NGCallableWrapper before submission, so the returned Future
      // tracks the wrapper.
      return sThreadPoolExecutor.submit(new NGCallableWrapper<>(task));
    }

    public static <T> FutureTask<T> submitTask(NGRunnable task) {
      ensureThreadPoolExecutor();
      getCallerInfoWhenInDebugMode(task);
      // The cast holds when the pool's submit returns a FutureTask, as AbstractExecutorService's
      // does. The type T is unchecked.
      return (FutureTask<T>) sThreadPoolExecutor.submit(task);
    }

    public static boolean removeScheduleTask(Runnable task) {

      ensureScheduledThreadPoolExecutor();
      return sScheduledThreadPoolExecutor.remove(task);
    }

    public static void removeTaskOnUiThread(Runnable task) {

      ensureMainHandler();
      // Removes pending posts by identity, so it cancels only the same Runnable object given to
      // runTaskOnUiThread(Runnable) or runTaskOnUiThreadDelay. Tasks posted inside an
      // NGUIRunnableWrapper are a different object.
      sMainHandler.removeCallbacks(task);
    }

    public static ScheduledFuture<?> scheduleTask(Runnable task) {

      ensureScheduledThreadPoolExecutor();
      // A zero delay still goes through the scheduled pool and runs on one of its threads.
      return sScheduledThreadPoolExecutor.schedule(task, 0, TimeUnit.MILLISECONDS);
    }

    public static ScheduledFuture<?> scheduleTask(long nDelayInMills, Runnable task) {

      ensureScheduledThreadPoolExecutor();
      return sScheduledThreadPoolExecutor.schedule(task, nDelayInMills, TimeUnit.MILLISECONDS);
    }

    public static void scheduleTaskOnUiThread(long nDelayInMills, NGRunnable task) {

      ensureMainHandler();
      sMainHandler.postDelayed(new NGUIRunnableWrapper(task), nDelayInMills);
    }

    public static void runTaskOnUiThread(Runnable task) {

      ensureMainHandler();
      sMainHandler.post(task);
    }

    public static void runTaskOnUiThreadDelay(Runnable task, long time) {
      ensureMainHandler();
      sMainHandler.postDelayed(task, time);
    }

    public static void runTaskOnUiThread(NGRunnable task) {

      ensureMainHandler();
      sMainHandler.post(new NGUIRunnableWrapper(task));
    }

    /**
     * Synchronized on the class, so concurrent first callers create only one Handler.
     */
    private synchronized static void ensureMainHandler() {

      if (null == sMainHandler) {
        sMainHandler = new Handler(Looper.getMainLooper());
      }
    }

    private synchronized static void ensureThreadPoolExecutor() {

      if (null == sThreadPoolExecutor) {
        sThreadPoolExecutor = NGThreadPoolFactory.getGlobalThreadPool();
      }
    }

    private synchronized static void ensureScheduledThreadPoolExecutor() {

      if (null == sScheduledThreadPoolExecutor) {
        // With two core threads, at most two scheduled tasks run at once while the rest wait in
        // the queue.
        sScheduledThreadPoolExecutor = new ScheduledThreadPoolExecutor(2);
      }
    }

    /**
     * Not synchronized with the ensure methods. shutdown lets queued tasks finish, and nulling the
     * fields makes the next use fetch or create a new executor.
     */
    public static void shutdown() {
      if (null != sThreadPoolExecutor) {
        sThreadPoolExecutor.shutdown();
        sThreadPoolExecutor = null;
      }

      if (null != sScheduledThreadPoolExecutor) {
        sScheduledThreadPoolExecutor.shutdown();
        sScheduledThreadPoolExecutor = null;
      }
    }


  public static boolean isMainThread() {

    // myLooper is null on threads without a Looper, so those count as not the main thread.
    return Looper.getMainLooper() == Looper.myLooper();
  }

  public static Executor getExecutor(){
    // Asks the factory directly rather than the cached field, so it needs no prior ensure call.
    return NGThreadPoolFactory.getGlobalThreadPool();
  }
}
