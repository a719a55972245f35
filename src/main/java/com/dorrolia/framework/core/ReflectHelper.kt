/*
 * Creates an object from a class name through its no-argument constructor, returning null for
 * blank names or any reflection failure.
 */
package com.dorrolia.framework.core

object ReflectHelper {
    fun newInstance(name: String?): Any? {
        if ((null == name) || name.isBlank())
            return null
        try {
            return Class.forName(name).getDeclaredConstructor().newInstance()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
}
