/*
 * Marks a class with its service interface, kept in class files but not visible to runtime
 * reflection.
 */
package com.teltador.apt.annotation

import kotlin.reflect.KClass

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
annotation class ServiceRegister(
    val serviceInterface: KClass<*>
)
