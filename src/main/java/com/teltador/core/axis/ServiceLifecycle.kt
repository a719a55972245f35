/*
 * ServiceCenter calls init after building a service and calls unInit when removing it.
 */
package com.teltador.core.axis

/**
 * @Description Axis的生命周期管理
 */
interface ServiceLifecycle {
    fun init()

    fun unInit()

}
