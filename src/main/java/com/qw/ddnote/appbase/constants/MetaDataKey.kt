/*
 * Holds a single metadata key constant whose value is channel.
 */
package com.qw.ddnote.appbase.constants

object MetaDataKey {
    const val CHANNEL = "channel"
}
