/*
 * Routes each event to the target's public methods whose annotation names the field and a class
 * the source is an instance of. Sources are remembered by class name, so rebinding a class swaps
 * the old instance out, and clearAllKvoConnections unbinds every one.
 */
package com.dorrolia.baseutil.event.kvo.helper;

import com.dorrolia.baseutil.event.kvo.KvoEventIntent;
import com.dorrolia.baseutil.event.kvo.KvoMethodAnnotation;
import com.dorrolia.baseutil.event.kvo.KvoSource;
import com.dorrolia.baseutil.thread.TaskExecutor;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/** Connects the @KvoMethodAnnotation methods of a target to KvoSources (one source per source class). */
public class KvoBinder {
    private final Object mTarget;
    private final Map<String, KvoSource> mSources = new HashMap<>();

    public KvoBinder(Object target) {
        mTarget = target;
    }

    public synchronized void singleBindSourceTo(KvoSource source) {
        // Example: binding s1 then s2 of the same class unbinds s1 before binding s2; binding the
        // same instance twice returns early the second time.
        KvoSource old = mSources.put(source.getClass().getName(), source);
        if (old == source) {
            return;
        }
        if (old != null) {
            old.removeKvoBinder(this);
        }
        // addKvoBinder sends the sticky events synchronously, while this lock is held.
        source.addKvoBinder(this);
    }

    public synchronized void clearAllKvoConnections() {
        for (KvoSource source : mSources.values()) {
            source.removeKvoBinder(this);
        }
        mSources.clear();
    }

    /** Calls each target method bound to the intent's source class and name, on the thread it asks for. */
    public void onKvoEvent(KvoEventIntent intent) {
        // getMethods covers public methods only, inherited ones too, and is read again for every
        // event.
        for (Method method : mTarget.getClass().getMethods()) {
            KvoMethodAnnotation annotation = method.getAnnotation(KvoMethodAnnotation.class);
            if (annotation == null || !annotation.name().equals(intent.name)
                    || !annotation.sourceClass().isInstance(intent.source)) {
                continue;
            }
            Runnable call = () -> invoke(method, intent);
            // Main off the main thread is posted to the UI thread and Work always goes to the
            // executor; every other case, Main on the main thread included, runs inline.
            if (annotation.thread() == TaskExecutor.Main && !TaskExecutor.isMainThread()) {
                TaskExecutor.runTaskOnUiThread(call);
            } else if (annotation.thread() == TaskExecutor.Work) {
                TaskExecutor.getExecutor().execute(call);
            } else {
                call.run();
            }
        }
    }

    private void invoke(Method method, KvoEventIntent intent) {
        try {
            method.invoke(mTarget, intent);
        } catch (InvocationTargetException e) {
            // Unwraps the target's exception: runtime ones are rethrown as they are, checked ones
            // wrapped in RuntimeException.
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
