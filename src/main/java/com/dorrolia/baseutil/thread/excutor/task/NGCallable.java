/*
 * Marker base for tasks timed by NGCallableWrapper; it adds nothing to Callable.
 */
package com.dorrolia.baseutil.thread.excutor.task;

import java.util.concurrent.Callable;

public abstract class NGCallable<T> implements Callable<T> {
}
