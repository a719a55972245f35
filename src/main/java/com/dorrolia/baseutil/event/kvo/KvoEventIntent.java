/*
 * Carries one change from a KvoSource to its binders: source, field name, old and new value,
 * free-form arguments and the sticky flag.
 */
package com.dorrolia.baseutil.event.kvo;

import java.util.HashMap;
import java.util.Map;

public class KvoEventIntent {
    public final KvoSource source;
    public final String name;
    private Object mOldValue;
    private Object mNewValue;
    private final Map<String, Object> mArgs = new HashMap<>();
    /**
     * Package-private, so KvoSource in this package sets it when sending binding notifications.
     */
    boolean mStickyNotify;

    private KvoEventIntent(KvoSource source, String name) {
        this.source = source;
        this.name = name;
    }

    public static KvoEventIntent build(KvoSource source, String name) {
        return new KvoEventIntent(source, name);
    }

    public void setOldValue(Object value) {
        mOldValue = value;
    }

    public void setNewValue(Object value) {
        mNewValue = value;
    }

    /**
     * Unchecked cast: a wrong T fails with ClassCastException where the caller uses the value, not
     * here.
     */
    @SuppressWarnings("unchecked")
    public <T> T newValue() {
        return (T) mNewValue;
    }

    public void putArg(String key, Object value) {
        mArgs.put(key, value);
    }

    /** True for the notification sent with the current value when a binder binds. */
    public boolean isStickyNotify() {
        return mStickyNotify;
    }
}
