/*
 * End-to-end tests of the note screens, driven by taps on the real activities and checked against
 * notes fetched back from the server through api(). openNotebook must run first in each test: it
 * signs in a guest, sends sticker-image downloads to the test server and starts MainActivity.
 * Later calls pass that MainActivity back in so the session is reused. The editor helpers
 * (newNote, addImageSticker, addText, pageMenu, save) each finish one user step and wait for the
 * app to go idle. Saved notes are read back with serverNotes and pages, which parses the note's
 * content string into its pages of stickers.
 */
package com.qw.ddnote.note

import android.content.DialogInterface
import android.graphics.Color
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import cn.com.dranelix.fileloader.FileLoader
import cn.com.dranelix.network.HttpMaster
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.qw.ddnote.AppTest
import com.qw.ddnote.MainActivity
import com.qw.ddnote.appbase.constants.NoteResourceConstants
import com.qw.ddnote.note.editor.NoteEditActivity
import com.qw.ddnote.note.list.NoteListActivity
import com.qw.ddnote.pay.VipActivity
import com.skydoves.colorpickerview.ColorPickerView
import com.xiaopo.flying.sticker.DrawableSticker
import com.xiaopo.flying.sticker.StickerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** The note jobs of issue 7, through the app's own screens against the server stand-in. */
class NoteJobsTest : AppTest() {
    /**
     * Every event shares one down time t, and each later point is 50 ms on, so the stream reads as
     * a single gesture. The first point is DOWN, the last is UP and any in between are MOVE. For
     * example, three points give DOWN at t, MOVE at t+50 and UP at t+100. A single point sends
     * only DOWN. The wait at the end lets the view's handlers and any posted work run before the
     * test checks anything.
     */
    private fun touch(v: View, vararg points: Pair<Float, Float>) {
        val t = SystemClock.uptimeMillis()
        points.forEachIndexed { i, (x, y) ->
            val action = if (i == 0) MotionEvent.ACTION_DOWN else if (i == points.size - 1) MotionEvent.ACTION_UP else MotionEvent.ACTION_MOVE
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, action, x, y, 0))
        }
        idleUntil("touch")
    }

    /**
     * The same point twice gives DOWN then UP at one spot, 50 ms apart, which the view reads as a
     * tap and not a drag.
     */
    private fun tap(v: View, x: Float, y: Float) = touch(v, x to y, x to y)

    /** Signs in as a new guest (as LoginActivity's guest button does), opens the home tab and taps notebook [index]. */
    private fun openNotebook(index: Int = 0, main: MainActivity? = null): Pair<MainActivity, NoteListActivity> {
        // When a MainActivity is passed in, login and the client swap are skipped, so the same
        // guest and home screen are used again.
        val home = main ?: run {
            guestLogin()
            // the stickers' CDN (static.notes.example) is out of reach: its requests go to the stand-in's sticker image
            FileLoader.mClient = HttpMaster.INSTANCE.httpClient.newBuilder().addInterceptor { chain ->
                val r = chain.request()
                chain.proceed(if (r.url.host != "static.notes.example") r else r.newBuilder().url("${server.baseUrl()}/img/sticker1.png").build())
            }.build()
            start(MainActivity::class.java)
        }
        // Taps row index in the home list. next then waits for the NoteListActivity that this tap
        // starts from home.
        clickItem(home.findViewById(R.id.mRv), index)
        return home to next(home, NoteListActivity::class.java)
    }

    /**
     * Reads data.list of the server's notes for one book. bookId 0 is the book that notes created
     * from notebook 0 are saved under in these tests.
     */
    private fun serverNotes(bookId: Long = 0) =
        api("GET", "/api/v1.0/notes?bookId=$bookId")["data"].asJsonObject["list"].asJsonArray.map { it.asJsonObject }

    /** Saved pages of a server note: each page's stickers. */
    private fun pages(note: JsonObject) = JsonParser.parseString(note["content"].asString).asJsonArray
        .map { p -> p.asJsonObject["noteStickList"].asJsonArray.map { it.asJsonObject } }

    /**
     * Only the first home row is read, so the counts checked below belong to notebook 0.
     */
    private fun homeCount(main: MainActivity) =
        (main.findViewById<RecyclerView>(R.id.mRv).getChildAt(0).findViewById<TextView>(R.id.tvNum)).text.toString()

    private fun newNote(list: NoteListActivity): NoteEditActivity {
        click(list.findViewById(R.id.ivBtnCreateNote))
        return next(list, NoteEditActivity::class.java)
    }

    /**
     * Finds the StickerView on the page the pager is showing. The !! expects the adapter to have
     * already built a layout for that position.
     */
    private fun stickerView(ed: NoteEditActivity): StickerView {
        val vp = ed.findViewById<ViewPager>(R.id.vpNotePage)
        return ed.mNotePageAdapter.getCurrNoteEditorLayout(vp.currentItem)!!.findViewById(R.id.vSticker)
    }

    /**
     * The sticker image is loaded over the network, so this waits until the handled sticker really
     * is a DrawableSticker. Without the wait, a save could race the load.
     */
    private fun addImageSticker(ed: NoteEditActivity) {
        click(ed.findViewById(R.id.layout_menu_sticker))
        clickItem(ed.findViewById(R.id.rvStickerGrid))
        idleUntil("sticker added") { stickerView(ed).handlingSticker is DrawableSticker }
    }

    /**
     * Without a color, the text keeps its default typeface and color. With one, it also picks
     * typeface item 1 and sets the color through the picker dialog. tvBtnOk at the end commits the
     * text sticker in both cases.
     */
    private fun addText(ed: NoteEditActivity, text: String, color: Int? = null) {
        click(ed.findViewById(R.id.layout_menu_text))
        ed.findViewById<EditText>(R.id.etTextInput).setText(text)
        if (color != null) {
            click(ed.findViewById(R.id.ivMenuTypeface))
            clickItem(ed.findViewById(R.id.rvStickerTextTypeFace), 1)
            click(ed.findViewById(R.id.ivMenuColor))
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            // single() fails unless the dialog's view tree holds exactly one ColorPickerView.
            findAll(dialog.window!!.decorView, ColorPickerView::class.java).single().selectByHsvColor(color)
            click(dialog.getButton(DialogInterface.BUTTON_POSITIVE))
        }
        click(ed.findViewById(R.id.tvBtnOk))
    }

    /**
     * Depth-first walk of the tree: the view itself comes first, then each child's matches in
     * child order.
     */
    private fun <T> findAll(v: View, cls: Class<T>): List<T> =
        (if (cls.isInstance(v)) listOf(cls.cast(v)) else emptyList()) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { findAll(g.getChildAt(it), cls) } } ?: emptyList())

    private fun pageMenu(ed: NoteEditActivity, button: Int) {
        click(ed.findViewById(R.id.layout_menu_page))
        click(dialogView(button))
    }

    /**
     * The editor finishes only once the save has gone through. The server reads that follow in
     * each test depend on this wait.
     */
    private fun save(ed: NoteEditActivity, title: String) {
        click(ed.findViewById(R.id.ivBtnSave))
        (dialogView(R.id.etTitleInput) as EditText).setText(title)
        click(dialogView(R.id.tvBtnOk))
        idleUntil("saved") { ed.isFinishing }
    }

    // ---- jobs ----
    @Test
    fun openNotebook_listsNotesWithTitleAndTime_orEmptyState() {
        // Notebook 1 has no notes for a new guest, so its list shows only the empty tips.
        val (main, empty) = openNotebook(1)
        idleUntil("empty state") { empty.findViewById<TextView>(R.id.tv_empty_tips)?.isShown == true }
        assertEquals(empty.getString(R.string.note_list_empty_tips), empty.findViewById<TextView>(R.id.tv_empty_tips).text)

        // This note is posted straight to the server. Reopening notebook 0 with the same
        // MainActivity should then list it.
        api("POST", "/api/v1.0/notes", """{"book_id":0,"title":"Shopping","content":"[]"}""")
        val (_, list) = openNotebook(0, main)
        val rv = list.findViewById<RecyclerView>(R.id.mRv)
        idleUntil("listed") { rv.childCount == 1 }
        assertEquals("Shopping", rv.getChildAt(0).findViewById<TextView>(R.id.tv_note_content).text)
        // The time must be a four-digit year, two-digit month and day, and hour:minute, with the
        // app's date separators.
        assertTrue(Regex("\\d{4}年\\d{2}月\\d{2}日 \\d{2}:\\d{2}").matches(rv.getChildAt(0).findViewById<TextView>(R.id.tv_note_time).text))
    }

    @Test
    fun createNote_savedOnServer_listedAndCounted() {
        val (main, list) = openNotebook()
        val ed = newNote(list)
        click(ed.findViewById(R.id.layout_menu_stationery))
        clickItem(ed.findViewById(R.id.rvStationeryGrid))
        addImageSticker(ed)
        addText(ed, "hello", Color.BLUE)
        save(ed, "Day one")

        // single() also proves that saving created exactly one note.
        val note = serverNotes().single()
        assertEquals("Day one", note["title"].asString)
        assertEquals(NoteResourceConstants.STATIONERY_RES_ARR[0], note["page_url"].asString)
        // One page whose stickers come in the order they were added: the image first, then the
        // text.
        val (image, text) = pages(note).single()
        assertEquals(NoteResourceConstants.STICKER_RES_ARR[0], image["stickerUrl"].asString)
        // Typeface item 1, chosen in addText, is saved under the typeface id checked here, and
        // Color.BLUE is saved as its int in text form.
        assertEquals(listOf("hello", "楷体", Color.BLUE.toString()), listOf("text", "typeFaceId", "textColor").map { text[it].asString })
        // Using the stationery and the sticker each sends a report for resource 0, with types 3
        // and 2 in turn.
        assertTrue(server.reports().containsAll(listOf("""{"res_id":0,"cate":"全部","type":2}""", """{"res_id":0,"cate":"全部","type":3}""")))
        assertEquals("Day one", list.findViewById<RecyclerView>(R.id.mRv).getChildAt(0).findViewById<TextView>(R.id.tv_note_content).text)
        // The home count reflects the new note without a manual refresh.
        assertEquals("共1篇", homeCount(main))
    }

    @Test
    fun pages_addAfterCurrentAndDelete_savedNoteKeepsTheRest() {
        val ed = newNote(openNotebook().second)
        val vp = ed.findViewById<ViewPager>(R.id.vpNotePage)
        // Trace of the pages: [A]; Inc adds a page after the current one, giving [A, B]; going
        // back to page 0 and pressing Inc puts a new page between them, giving [A, new, B].
        addText(ed, "A")
        pageMenu(ed, R.id.tvBtnInc)
        addText(ed, "B")
        vp.currentItem = 0
        pageMenu(ed, R.id.tvBtnInc) // A, new, B
        assertEquals("2/3", ed.findViewById<TextView>(R.id.tvPageIndex).text)
        // C goes on the middle page. Deleting B at index 2 needs the confirm dialog, which leaves
        // [A, C].
        addText(ed, "C")
        vp.currentItem = 2
        pageMenu(ed, R.id.tvBtnDec) // B holds a sticker: asks first
        click(dialogView(R.id.iv_btn_ok))
        pageMenu(ed, R.id.tvBtnInc) // an empty page goes without asking
        pageMenu(ed, R.id.tvBtnDec)
        // Inc then Dec adds an empty page and deletes it straight away, so two pages remain and
        // the second one is current.
        assertEquals("2/2", ed.findViewById<TextView>(R.id.tvPageIndex).text)
        save(ed, "Pages")

        // Only the text of each page's stickers is compared, so the deleted pages must leave no
        // stickers behind.
        assertEquals(listOf(listOf("A"), listOf("C")), pages(serverNotes().single()).map { p -> p.map { it["text"].asString } })
    }

    @Test
    fun editNote_reopensAsSaved_changesAreSaved() {
        val (_, list) = openNotebook()
        val ed = newNote(list)
        click(ed.findViewById(R.id.layout_menu_stationery))
        clickItem(ed.findViewById(R.id.rvStationeryGrid), 1)
        addText(ed, "note", Color.BLUE)
        addImageSticker(ed)
        val sv = stickerView(ed)
        val s = sv.handlingSticker
        // The drag ends 60 px right and 40 px down from the sticker's position. These x and y
        // values are expected back both on the server and in the reopened editor.
        val (x, y) = s.posX + 60f to s.posY + 40f
        touch(sv, s.posX.toFloat() to s.posY.toFloat(), x to y, x to y) // drag
        // The tap is half the width right and half the height up from posX/posY, which is where
        // the flip icon sits at the right-top corner.
        tap(sv, x + s.width / 2, y - s.height / 2) // flip icon (right-top corner)
        save(ed, "Trip")
        // The text sticker was added before the image, so it is first in the saved page.
        val (text, image) = pages(serverNotes().single()).single()
        assertEquals(listOf(x.toInt(), y.toInt(), true), listOf(image["x"].asInt, image["y"].asInt, image["flip"].asBoolean))

        clickItem(list.findViewById(R.id.mRv))
        val ed2 = next(list, NoteEditActivity::class.java)
        val sv2 = stickerView(ed2)
        // The restored stickers arrive after the editor opens, so this waits for the page layout's
        // sticker list to fill.
        idleUntil("image sticker back") { ed2.mNotePageAdapter.getCurrNoteEditorLayout(0)!!.mStickerList!!.isNotEmpty() }
        tap(sv2, x, y) // selects the sticker where it was
        val back = sv2.handlingSticker
        assertEquals(listOf(x.toInt(), y.toInt(), true), listOf(back.posX, back.posY, back.isFlippedHorizontally))
        // Half the width left and half the height down is the copy icon at the left-bottom corner.
        // The new copy becomes the handled sticker.
        tap(sv2, x - back.width / 2, y + back.height / 2) // copy icon (left-bottom corner)
        val copy = sv2.handlingSticker
        // Two taps at the text's saved position make a double tap, which reopens that sticker for
        // editing.
        repeat(2) { tap(sv2, text["x"].asFloat, text["y"].asFloat) } // double tap: edit the text
        ed2.findViewById<EditText>(R.id.etTextInput).setText("note!")
        click(ed2.findViewById(R.id.tvBtnOk))
        addText(ed2, "later")
        save(ed2, "Trip 2")

        val note = serverNotes().single()
        assertEquals(listOf("Trip 2", NoteResourceConstants.STATIONERY_RES_ARR[1]), listOf(note["title"].asString, note["page_url"].asString))
        val stickers = pages(note).single()
        // The image sticker is saved unchanged at index 1, after the edited text.
        assertEquals(image, stickers[1])
        // The expected list is the first sticker's text, its typeface id, then the text of every
        // sticker from index 2 on. The copied image saves an empty text and the new text is last.
        assertEquals(listOf("note!", "楷体", "", "later"), stickers.map { it["text"]?.asString }.take(1) + stickers[0]["typeFaceId"]?.asString + stickers.drop(2).map { it["text"]?.asString })
        // The copy is saved with its own sticker id and its position, read as longs.
        assertEquals(listOf(copy.noteStickerId, copy.posX.toLong(), copy.posY.toLong()), listOf("id", "x", "y").map { stickers[2][it].asLong })

        clickItem(list.findViewById(R.id.mRv)) // reopened after the second save: its stickers are still there
        val ed3 = next(list, NoteEditActivity::class.java)
        // The editor opened a third time must restore as many stickers as were saved.
        idleUntil("stickers back again") { ed3.mNotePageAdapter.getCurrNoteEditorLayout(0)!!.mStickerList!!.size == stickers.size }
    }

    @Test
    fun deleteNote_goneFromListAndServer_countDown() {
        val (main, list) = openNotebook()
        val ed = newNote(list)
        addText(ed, "bye")
        save(ed, "Gone")
        assertEquals("共1篇", homeCount(main))

        clickItem(list.findViewById(R.id.mRv))
        val ed2 = next(list, NoteEditActivity::class.java)
        click(ed2.findViewById(R.id.ivBtnDelete))
        click(dialogView(R.id.iv_btn_ok))
        // The editor finishes only after the delete went through, so the server and list checks
        // below can follow it.
        idleUntil("deleted") { ed2.isFinishing }
        assertEquals(emptyList<JsonObject>(), serverNotes())
        assertEquals(0, list.findViewById<RecyclerView>(R.id.mRv).adapter!!.itemCount)
        assertTrue(list.findViewById<TextView>(R.id.tv_empty_tips)?.isShown == true)
        assertEquals("共0篇", homeCount(main))
    }

    @Test
    fun textMenu_typefaceAndColorButtonsToggle() {
        val ed = newNote(openNotebook().second)
        click(ed.findViewById(R.id.layout_menu_text))
        val (typeface, fonts, color) = listOf(R.id.ivMenuTypeface, R.id.rvStickerTextTypeFaceContainer, R.id.ivMenuColor).map { ed.findViewById<View>(it) }
        click(typeface)
        // A second tap on the typeface button both unselects it and hides the font list.
        click(typeface) // tapped again: the font list closes with its button
        assertEquals(listOf(false, false), listOf(typeface.isSelected, fonts.isShown))
        click(color)
        // Each color tap opens a dialog. Dismissing it must leave the button's selected state as
        // the tap set it: selected after the first tap, unselected after the second.
        ShadowDialog.getLatestDialog().dismiss()
        assertTrue(color.isSelected)
        click(color)
        ShadowDialog.getLatestDialog().dismiss()
        assertFalse(color.isSelected)
    }

    @Test
    fun back_closesPanel_menuWorksAgain() {
        val ed = newNote(openNotebook().second)
        val (menu, textEdit, stickers) = listOf(R.id.layoutMenu, R.id.layoutStickerTextEdit, R.id.layoutStickerGrid).map { ed.findViewById<View>(it) }
        click(ed.findViewById(R.id.layout_menu_text))
        // Back closes the open panel and brings back the bottom menu instead of leaving the
        // editor.
        ed.onBackPressed()
        assertEquals(listOf(true, false), listOf(menu.isShown, textEdit.isShown))
        click(ed.findViewById(R.id.layout_menu_text))
        assertTrue(textEdit.isShown)
        ed.onBackPressed()
        click(ed.findViewById(R.id.layout_menu_sticker))
        ed.onBackPressed()
        // After a back press, one tap must open the sticker panel again. A second tap would be
        // needed only if back had left the panel in a wrong state.
        click(ed.findViewById(R.id.layout_menu_sticker)) // opens again at the first tap
        assertTrue(stickers.isShown)
    }

    @Test
    fun vipTypeface_takesUserWhoIsNotVipToVipPage() {
        val ed = newNote(openNotebook().second)
        click(ed.findViewById(R.id.layout_menu_text))
        click(ed.findViewById(R.id.ivMenuTypeface))
        // Typeface item 3 needs VIP. A new guest is not VIP, so the tap must lead to VipActivity.
        clickItem(ed.findViewById(R.id.rvStickerTextTypeFace), 3)
        next(ed, VipActivity::class.java)
    }
}
