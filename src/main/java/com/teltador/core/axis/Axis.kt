/*
 * Static facade that gets or destroys a service by interface through ServiceCenter's shared cache.
 */
package com.teltador.core.axis

class Axis {
    companion object {
        fun <T> getService(serviceInterface: Class<T>): T? {
            return ServiceCenter.getAxisPoint(serviceInterface)
        }

        fun <T> destroyService(serviceInterface: Class<T>) {
            ServiceCenter.removeAxisPoint(serviceInterface)
        }
    }
}
