/*
 * Contract for opening note creation from an Activity and naming the notebook home fragment.
 */
package com.qw.ddnote.note.api

import android.app.Activity

interface INoteServiceApi {

    fun toCreateNoteActivity(activity: Activity)

    fun notebookHomeFragmentName(): String
}
