package com.dorrolia.baseutil.event.kvo;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a field of a KvoSource whose changes (through KvoSource.setValue) are sent to bound KvoBinders. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface KvoFieldAnnotation {
    /**
     * Key for setValue and the event name. It must equal KvoMethodAnnotation.name on the
     * receivers.
     */
    String name();
}
