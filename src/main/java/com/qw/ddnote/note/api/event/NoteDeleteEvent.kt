/*
 * Event value carrying a deleted note's id and its notebook's id.
 */
package com.qw.ddnote.note.api.event

data class NoteDeleteEvent(val bookId: Long, val id: Long)
