/*
 * Tests of note search, sharing from the editor, the share screen's photo saving and the category
 * dialogs. Most tests start a bare Activity as host, open the screen through its static starter
 * and catch it with next. note() posts a one-text-sticker note and returns its create time, which
 * is compared with the list's time after NoteTimeUtils.formatTimeT. Drawing uses native graphics,
 * so the shared photo holds real pixels to check.
 */
package com.qw.ddnote.note

import android.app.Activity
import android.app.Dialog
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.qw.ddnote.AppTest
import com.qw.ddnote.appbase.pojo.NoteData
import com.qw.ddnote.appbase.pojo.NotePageData
import com.qw.ddnote.appbase.pojo.NoteSticker
import com.qw.ddnote.appbase.pojo.NotebookData
import com.qw.ddnote.note.common.NoteTimeUtils
import com.qw.ddnote.note.editor.NoteEditActivity
import com.qw.ddnote.note.notecategory.NoteCategoryEditDialog
import com.qw.ddnote.note.notecategory.NoteCategoryListDialog
import com.qw.ddnote.note.search.NoteSearchActivity
import com.qw.ddnote.note.share.NoteShareActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import javax.imageio.ImageIO

/**
 * Native mode makes Canvas draw real pixels. The red-pixel count in the photo test depends on it.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SearchShareTest : AppTest() {
    /** Stores a note on the server with one text sticker; gives back its create time. */
    private fun note(book: Long, title: String, text: String): String = api("POST", "/api/v1.0/notes", JsonObject().apply {
        addProperty("book_id", book); addProperty("title", title); addProperty("stationery", "")
        addProperty("content", """[{"noteStickList":[{"id":1,"x":10,"y":20,"text":"$text","stickType":1}]}]""")
    }.toString())["data"].asJsonObject["create_at"].asString

    @Test
    fun searchListsMatchingNotesWithMarkedSnippetOrEmptyState() {
        guestLogin()
        val timeA = note(0, "Shopping", "Tomorrow morning before work please buy milk and bread at the store near the station")
        // The second note goes into a different book, so the search has to cover every book.
        val trips = api("POST", "/api/v1.0/books", """{"name":"Trips","cover":""}""")["data"].asJsonObject["id"].asLong
        val timeB = note(trips, "Milk trip", "go")
        note(0, "Other", "nothing here")
        val host = start(Activity::class.java)
        NoteSearchActivity.toSearch(host)
        val act = next(host, NoteSearchActivity::class.java)
        val btn = act.findViewById<View>(R.id.tv_btn_search)
        val rv = act.findViewById<RecyclerView>(R.id.mRv)
        fun search(q: String) {
            act.findViewById<EditText>(R.id.et_input).setText(q)
            click(btn)
            // The button is enabled again only once a search has finished. Waiting for it orders
            // each search before its checks.
            idleUntil("search $q") { btn.isEnabled }
        }
        // A blank query runs no search, so the empty tips view is not even there to find.
        search("  ") // no search: the button stays enabled, no result nor empty state
        assertEquals(0, rv.childCount)
        assertNull(act.findViewById(R.id.tv_empty_tips))

        search("milk")
        val rows = (0 until rv.childCount).associate { i ->
            val row = rv.getChildAt(i)
            val text = row.findViewById<TextView>(R.id.tv_note_content).text as Spanned
            // Each row must hold exactly one colored span, and it must cover the match.
            // lowercase() accepts the title's capital "Milk".
            val mark = text.getSpans(0, text.length, ForegroundColorSpan::class.java).single()
            assertEquals("milk", text.substring(text.getSpanStart(mark), text.getSpanEnd(mark)).lowercase())
            text.toString() to row.findViewById<TextView>(R.id.tv_note_time).text.toString()
        }
        // For a long text the row shows a 64-character window around the match. In the first note
        // "milk" starts at index 40, so the window runs from index 10 to 74 with the match at
        // offset 30. The title match shows the title and the text on two lines. The note titled
        // "Other" must not appear.
        assertEquals(mapOf("orning before work please buy milk and bread at the store near t" to NoteTimeUtils.formatTimeT(timeA),
            "Milk trip\ngo" to NoteTimeUtils.formatTimeT(timeB)), rows)

        search("zzz")
        assertEquals(0, rv.childCount)
        val tips = act.findViewById<TextView>(R.id.tv_empty_tips)
        // No match shows the empty tips with the search-specific message.
        assertTrue(tips.isShown)
        assertEquals(act.getString(R.string.note_search_empty_tips), tips.text.toString())
    }

    @Test
    fun shareFromEditorAsPhotoTextAndCopy() {
        guestLogin()
        // This note exists only in memory and is passed straight to the editor. Its one red text
        // sticker is what the photo check later looks for.
        val note = NoteData(title = "Hello title").apply {
            notePageList = listOf(NotePageData(mutableListOf(NoteSticker(1, 40, 40, text = "Share me", textColor = Color.RED,
                textSize = 60, stickType = NoteSticker.STICK_TYPE_TEXT))))
        }
        val host = start(Activity::class.java)
        NoteEditActivity.toNoteEditActivity(host, 0L, note)
        val edit = next(host, NoteEditActivity::class.java)
        fun menu(item: Int) {
            click(edit.findViewById(R.id.iv_btn_share))
            click(dialogView(item))
        }
        menu(R.id.tv_item_share_text)
        // Sharing text goes through a chooser, so the plain-text intent is the chooser's
        // EXTRA_INTENT.
        val text = shadowOf(edit).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("text/plain", text.type)
        assertEquals("Hello title\nShare me", text.getStringExtra(Intent.EXTRA_TEXT))

        menu(R.id.tv_item_copy_text)
        // Copying puts the same title-plus-text string on the clipboard.
        assertEquals("Hello title\nShare me", edit.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)

        menu(R.id.tv_item_share_photo)
        val share = next(edit, NoteShareActivity::class.java)
        click(share.findViewById(R.id.iv_btn_share))
        // The photo is written before the share starts, so the test waits for the started
        // activity.
        idleUntil("photo shared") { shadowOf(share).peekNextStartedActivity() != null }
        val photo = shadowOf(share).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("image/*", photo.type)
        val uri = photo.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("com.qw.ddnote.fileprovider", uri.authority)
        // single() also requires the pictures folder to hold just this one file.
        val file = share.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!.listFiles()!!.single()
        assertEquals(file.name, uri.lastPathSegment)
        val image = ImageIO.read(file) // (the JVM reads it: BitmapFactory's native decoder needs java.io opened)
        // Every second pixel in each direction is sampled, and strongly red ones are counted. More
        // than 50 hits means the red text was drawn into the saved image.
        val red = (0 until image.width step 2).sumOf { x -> (0 until image.height step 2).count { y ->
            image.getRGB(x, y).let { Color.red(it) > 200 && Color.green(it) < 80 && Color.blue(it) < 80 } } }
        assertTrue("the note's red text is in the image ($red px)", red > 50)
    }

    @Test
    fun photoIsDrawnOnTheMainThreadIntoAClosedFileAndAFailedWriteSaysSo() {
        val host = start(Activity::class.java)
        NoteShareActivity.toShareActivity(host, NoteData(title = "t"))
        val share = next(host, NoteShareActivity::class.java)
        var drawnOn: Thread? = null
        // The probe records the thread its onDraw runs on. Added to the share layout, it is drawn
        // along with the photo.
        val probe = object : View(share) {
            override fun onDraw(canvas: Canvas) { drawnOn = Thread.currentThread() }
        }
        share.findViewById<ViewGroup>(R.id.layout_sentence).addView(probe, 10, 10)
        idleUntil("probe laid out") { probe.width > 0 }
        fun save(tips: Int) {
            click(share.findViewById(R.id.iv_btn_save))
            idleUntil("saved") { ShadowToast.getTextOfLatestToast() == share.getString(tips) }
        }
        save(R.string.note_share_save_photo_success)
        assertEquals(Looper.getMainLooper().thread, drawnOn)
        val dir = share.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
        // Every descriptor this process holds open, by canonical path. The saved photo must not be
        // among them once saving has finished.
        val open = File("/proc/self/fd").listFiles().orEmpty().map { it.canonicalPath }
        assertFalse(dir.listFiles()!!.single().canonicalPath in open)

        // getExternalFilesDir then gives a path that is a file rather than a folder.
        dir.deleteRecursively()
        dir.createNewFile() // a plain file where the pictures folder was: the photo cannot be written
        // The failed write must show the failure tip rather than the success tip.
        save(R.string.note_share_save_photo_failed)
    }

    @Test
    fun categoryDialogsEditModeAddAndBlankName() {
        // The listener does nothing, because only the dialog's buttons are tested here.
        val list = NoteCategoryListDialog(start(Activity::class.java), 0, 0L, false, object : NoteCategoryListDialog.INoteCategorySelectListener {
            override fun onCategorySelect(dialog: Dialog, noteCategory: NotebookData) {}
        }).apply { show() }
        val buttons = listOf(R.id.iv_btn_edit, R.id.iv_btn_add, R.id.iv_btn_exit_edit).map { list.findViewById<View>(it) }
        click(buttons[0])
        // Edit mode hides edit and add and shows only exit. Exiting turns all three back.
        assertEquals(listOf(View.GONE, View.GONE, View.VISIBLE), buttons.map { it.visibility })
        click(buttons[2])
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.GONE), buttons.map { it.visibility })

        click(buttons[1])
        // Add closes the list dialog and opens the edit dialog with no category, that is, for a
        // new one.
        assertFalse(list.isShowing)
        val edit = ShadowDialog.getLatestDialog() as NoteCategoryEditDialog
        assertTrue(edit.isShowing && edit.mNoteCategory == null)
        click(dialogView(R.id.iv_btn_save)) // blank name: refused, the dialog stays
        assertTrue(edit.isShowing)
    }
}
