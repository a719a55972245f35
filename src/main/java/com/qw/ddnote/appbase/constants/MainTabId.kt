/*
 * Defines string identifiers for two main tabs, home and setting.
 */
package com.qw.ddnote.appbase.constants

object MainTabId {
    const val TAB_HOME = "home"
    const val TAB_SETTING = "setting"
}
