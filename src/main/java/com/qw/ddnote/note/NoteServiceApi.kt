/*
 * Implements INoteServiceApi by opening the note editor and reporting the notebook home fragment's
 * class name.
 */
package com.qw.ddnote.note

import android.app.Activity
import com.qw.ddnote.note.api.INoteServiceApi
import com.qw.ddnote.note.editor.NoteEditActivity
import com.qw.ddnote.note.home.NotebookHomeFragment

class NoteServiceApi : INoteServiceApi {

    override fun toCreateNoteActivity(activity: Activity) {
        NoteEditActivity.toNoteEditActivity(activity)
    }

    /**
     * Returns only the fully qualified class name; no fragment is created here.
     */
    override fun notebookHomeFragmentName(): String {
        return NotebookHomeFragment::class.java.name
    }
}
