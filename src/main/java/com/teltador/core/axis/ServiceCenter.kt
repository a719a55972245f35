/*
 * Lazily creates, caches and removes one service instance per interface class. Each instance comes
 * from a reflectively loaded $$Proxy provider and is given lifecycle callbacks.
 */
package com.teltador.core.axis

import android.util.Log
import java.util.concurrent.ConcurrentHashMap

/**
 * AxisCenter
 */
class ServiceCenter {

    companion object {
        private val mCenter = ConcurrentHashMap<Class<*>, Any?>();

        private const val TAG = "AxisCenter"

        fun <T> getAxisPoint(clazz: Class<T>): T? {
            var obj = mCenter[clazz]
            if (null == obj) {
                // Locking on the interface class and re-reading the map lets concurrent first
                // calls for one interface build it once without blocking other interfaces.
                synchronized(clazz) {
                    try {
                        obj = mCenter[clazz]
                        if (null == obj) {
                            val serviceProvider =
                                Class.forName(clazz.canonicalName + "\$\$Proxy").newInstance() as? ServiceProvider<T>
                            obj = serviceProvider?.buildService(clazz)
                            (obj as? ServiceLifecycle)?.init()
                            mCenter[clazz] = obj
                        }
                    } catch (e: Exception) {
                        // A failure in loading, building or init is logged and returns null, with
                        // nothing cached.
                        Log.e(TAG, "newInstance Axis Service fail, $e")
                        return null
                    }
                }
            }
            return obj as? T
        }

        fun <T> removeAxisPoint(clazz: Class<T>) {
            // After unInit, the next getAxisPoint builds a fresh instance.
            val obj = mCenter.remove(clazz)
            (obj as? ServiceLifecycle)?.unInit()
        }
    }
}
