/*
 * Wraps a HashMap and, after each change made through put, remove, replace, putIfAbsent, merge or
 * clear, sends a change event through KvoHashMapHelper to source under name. Reads pass straight
 * to the inner map. Each event is raised after the inner map has changed, so a listener that reads
 * the map sees the new contents. merge writes through this class's own put and remove, so it
 * raises their events.
 */
package com.dorrolia.baseutil.event.kvo.map;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrolia.baseutil.event.kvo.KvoSource;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Function;

public class KvoHashMap<K, V> implements Map<K, V> {
    public final KvoSource source;
    public final String name;

    /**
     * Never replaced after construction, so keySet, values and entrySet return views on this map;
     * changes made through those views reach it without any event.
     */
    private HashMap<K,V> mHashMap;

    public KvoHashMap(KvoSource source, String name) {
        this.source = source;
        this.name = name;
        mHashMap = new HashMap<>();
    }

    public KvoHashMap(KvoSource source, String name,int initialCapacity) {
        this.source = source;
        this.name = name;
        mHashMap = new HashMap<>(initialCapacity);
    }

    public KvoHashMap(KvoSource source, String name,int initialCapacity, float loadFactor) {
        this.source = source;
        this.name = name;
        mHashMap = new HashMap<>(initialCapacity,loadFactor);
    }

    // MARK: - Map

    @Override
    public int size() {
        return mHashMap.size();
    }

    @Override
    public boolean isEmpty() {
        return mHashMap.isEmpty();
    }

    @Override
    public boolean containsKey(@Nullable Object key) {
        return mHashMap.containsKey(key);
    }

    @Override
    public boolean containsValue(@Nullable Object value) {
        return mHashMap.containsValue(value);
    }

    @Nullable
    @Override
    public V get(@Nullable Object key) {
        return mHashMap.get(key);
    }

    @Nullable
    @Override
    public V getOrDefault(@Nullable Object key, V defaultValue) {
        return mHashMap.getOrDefault(key, defaultValue);
    }

    @Override
    public void forEach(BiConsumer<? super K, ? super V> action) {
        mHashMap.forEach(action);
    }

    @Override
    public void clear() {
        // Size is read first because clear leaves 0: a map of 3 entries gives one remove event of
        // length 3, and an empty map still gives one of length 0.
        int removeCount = size();
        mHashMap.clear();
        KvoHashMapHelper.notifyRangeRemove(source, name, this, removeCount);
    }

    @Nullable
    @Override
    public V put(@Nullable K key, @Nullable V value) {
        // HashMap.put returns null both for a new key and for a key that held null, so both count
        // as an insert of 1; only a non-null previous value gives a replace event.
        V oldValue = mHashMap.put(key, value);
        if (oldValue == null) {
            KvoHashMapHelper.notifyInsert(source, name, this, 1);
        } else {
            KvoHashMapHelper.notifyRangeReplace(source, name, this, 1);
        }
        return oldValue;
    }

    @Nullable
    @Override
    public V remove(@Nullable Object key) {
        // A key that was absent or mapped to null gives null here, so neither case sends an event.
        V removeValue = mHashMap.remove(key);
        if (removeValue != null) {
            KvoHashMapHelper.notifyRangeRemove(source, name, this, 1);
        }
        return removeValue;
    }

    @Override
    public boolean remove(@Nullable Object key, @Nullable Object value) {
        boolean result = mHashMap.remove(key, value);
        if (result) {
            KvoHashMapHelper.notifyRangeRemove(source, name, this, 1);
        }
        return result;
    }

    @Nullable
    @Override
    public V replace(@Nullable K key, @Nullable V value) {
        V oldValue = mHashMap.replace(key, value);
        if (oldValue != null) {
            KvoHashMapHelper.notifyRangeReplace(source, name, this, 1);
        }
        return oldValue;
    }

    @Override
    public boolean replace(@Nullable K key, @Nullable V oldValue, @Nullable V newValue) {
        boolean result = mHashMap.replace(key, oldValue, newValue);
        if (result) {
            KvoHashMapHelper.notifyRangeReplace(source, name, this, 1);
        }
        return result;
    }

    @Nullable
    @Override
    public V merge(@NonNull K key, @NonNull V value, @NonNull BiFunction<? super V, ? super V, ? extends V> remappingFunction) {
        // A key mapped to null is handled like an absent one. Writes go through this class's
        // remove and put: a null remap removes the key and sends a remove event, otherwise put
        // sees the non-null old value and sends a replace event.
        V oldValue = mHashMap.get(key);
        if (oldValue != null) {
            V newValue = remappingFunction.apply(oldValue, value);

            if (newValue == null) {
                remove(key);
            } else {
                put(key, newValue);
            }

            return newValue;
        } else {
            // When both the old and the given value are null, nothing is stored and no event is
            // sent.
            if (value != null) {
                put(key, value);
            }
            return value;
        }
    }

    @Override
    public void putAll(@NonNull Map<? extends K, ? extends V> m) {

    }

    @NonNull
    @Override
    public Set<K> keySet() {
        return mHashMap.keySet();
    }

    @NonNull
    @Override
    public Collection<V> values() {
        return mHashMap.values();
    }

    @NonNull
    @Override
    public Set<Entry<K, V>> entrySet() {
        return mHashMap.entrySet();
    }

    @Nullable
    @Override
    public V putIfAbsent(K key, V value) {
        // Presence is read before writing so the outcomes can be told apart: an absent key gives
        // an insert event, a key held with null is filled and gives a replace event, and a key
        // with a non-null value is left unchanged with no event.
        boolean containKey = containsKey(key);

        V oldValue = mHashMap.putIfAbsent(key, value);
        if (containKey && oldValue == null) {
            KvoHashMapHelper.notifyRangeReplace(source, name, this, 1);
        } else if (!containKey) {
            KvoHashMapHelper.notifyInsert(source, name, this, 1);
        }
        return oldValue;
    }

    @Nullable
    @Override
    public V compute(@NonNull K key, @NonNull BiFunction<? super K, ? super V, ? extends V> remappingFunction) {
        return null;
    }

    @Override
    public V computeIfAbsent(K key, Function<? super K, ? extends V> mappingFunction) {
        return null;
    }

    @Override
    public V computeIfPresent(K key, BiFunction<? super K, ? super V, ? extends V> remappingFunction) {
        return null;
    }

    @Override
    public void replaceAll(@NonNull BiFunction<? super K, ? super V, ? extends V> function) {

    }
}
