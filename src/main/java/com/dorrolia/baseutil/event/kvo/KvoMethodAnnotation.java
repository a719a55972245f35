package com.dorrolia.baseutil.event.kvo;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a receiver method(KvoEventIntent) of a KvoBinder target; thread is TaskExecutor.Sync/Main/Work. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface KvoMethodAnnotation {
    String name();

    /**
     * Matched with isInstance, so subclasses of this class match too.
     */
    Class<? extends KvoSource> sourceClass();

    /**
     * Values other than Main and Work run the method on the notifying thread.
     */
    int thread() default 0;
}
