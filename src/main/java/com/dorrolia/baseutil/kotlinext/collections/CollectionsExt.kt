/*
 * Null-safe map lookup that falls back to value when the map is null, the key is absent, or the
 * key maps to null.
 */
package com.dorrolia.baseutil.kotlinext.collections

fun <K, V> Map<K, V>?.getOrDefaultExt(key: K, value: V): V {
    if (this == null) return value
    return this[key] ?: value
}
