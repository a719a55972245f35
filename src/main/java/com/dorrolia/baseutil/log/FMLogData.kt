/*
 * Immutable tag and content pair, queued by WriteLogHelper and written out as "tag-content".
 */
package com.dorrolia.baseutil.log

data class FMLogData(
    val tag: String,
    val content: String
)
