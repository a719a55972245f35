/*
 * Subclasses change annotated fields through setValue, which writes the field by reflection and,
 * only when the value differs by equals, hands a KvoEventIntent to every bound binder in turn on
 * the calling thread. Field lookups are cached per class in a static map; binders live in a
 * copy-on-write list, so binding or unbinding during a notification does not disturb the running
 * loop.
 */
package com.dorrolia.baseutil.event.kvo;

import com.dorrolia.baseutil.event.kvo.helper.KvoBinder;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Observable object: setValue() changes a @KvoFieldAnnotation field and notifies the bound KvoBinders.
 * State is transient and created lazily (Gson may build subclasses without running constructors).
 */
public class KvoSource {
    /**
     * Runtime class to annotation name to Field, shared by all instances and filled on a class's
     * first lookup.
     */
    private static final Map<Class<?>, Map<String, Field>> sKvoFields = new ConcurrentHashMap<>();
    private transient volatile List<KvoBinder> mKvoBinders;

    private static Map<String, Field> kvoFields(Class<?> cls) {
        Map<String, Field> fields = sKvoFields.get(cls);
        if (fields == null) {
            fields = new HashMap<>();
            // Scans up to, not including, KvoSource; subclasses come first, so their field wins
            // when a superclass uses the same annotation name.
            for (Class<?> c = cls; c != null && c != KvoSource.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    KvoFieldAnnotation annotation = field.getAnnotation(KvoFieldAnnotation.class);
                    if (annotation != null && !fields.containsKey(annotation.name())) {
                        // Lets get and set reach private fields.
                        field.setAccessible(true);
                        fields.put(annotation.name(), field);
                    }
                }
            }
            sKvoFields.put(cls, fields);
        }
        return fields;
    }

    private List<KvoBinder> kvoBinders() {
        // Double-checked locking on this instance; volatile publishes the list fully built.
        if (mKvoBinders == null) {
            synchronized (this) {
                if (mKvoBinders == null) {
                    mKvoBinders = new CopyOnWriteArrayList<>();
                }
            }
        }
        return mKvoBinders;
    }

    protected void setValue(String name, Object value) {
        Field field = kvoFields(getClass()).get(name);
        if (field == null) {
            return;
        }
        Object oldValue;
        try {
            oldValue = field.get(this);
            // Equal values, two nulls included, send nothing. Example: "a" to "a" returns here;
            // "a" to "b" notifies with old "a", new "b".
            if (Objects.equals(oldValue, value)) {
                return;
            }
            field.set(this, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        KvoEventIntent intent = KvoEventIntent.build(this, name);
        intent.setOldValue(oldValue);
        intent.setNewValue(value);
        notifyEvent(intent);
    }

    public void notifyEvent(KvoEventIntent intent) {
        for (KvoBinder binder : kvoBinders()) {
            binder.onKvoEvent(intent);
        }
    }

    /** Binds a binder and sends it a sticky notification with the current value of each observable field. */
    public void addKvoBinder(KvoBinder binder) {
        kvoBinders().add(binder);
        // Only the new binder receives these, in the map's iteration order, and none carries an
        // old value.
        for (Map.Entry<String, Field> entry : kvoFields(getClass()).entrySet()) {
            KvoEventIntent intent = KvoEventIntent.build(this, entry.getKey());
            try {
                intent.setNewValue(entry.getValue().get(this));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            intent.mStickyNotify = true;
            binder.onKvoEvent(intent);
        }
    }

    public void removeKvoBinder(KvoBinder binder) {
        kvoBinders().remove(binder);
    }
}
