/*
 * ServiceCenter creates the interface's $$Proxy class as this provider and calls buildService on
 * it.
 */
package com.teltador.core.axis

/**
 * Service对象创建，都继承自此接口。
 */
interface ServiceProvider<T> {
    fun buildService(clazz: Class<T>): T?
}
