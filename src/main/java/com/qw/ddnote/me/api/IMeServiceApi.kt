/*
 * Module contract that exposes only the settings fragment's class name as a string.
 */
package com.qw.ddnote.me.api

interface IMeServiceApi {
    fun settingFragmentName():String
}
