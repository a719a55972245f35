/*
 * Holds one page's stickers in a mutable list, empty by default.
 */
package com.qw.ddnote.appbase.pojo

import java.io.Serializable

data class NotePageData(
    val noteStickList: MutableList<NoteSticker> = mutableListOf()
) : Serializable
