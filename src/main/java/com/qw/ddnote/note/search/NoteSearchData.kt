/*
 * Holds a matched note, its text snippet, and the key's range within that snippet.
 */
package com.qw.ddnote.note.search

import com.qw.ddnote.appbase.pojo.NoteData

data class NoteSearchData(val noteData: NoteData, val content: String, val startIndex: Int, val endIndex: Int)
