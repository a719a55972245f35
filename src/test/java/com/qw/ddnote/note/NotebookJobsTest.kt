/*
 * Tests of the home tab's notebook list against the server. home() signs in a guest, creates one
 * notebook with one note on the server and starts MainActivity. It then keeps the
 * NotebookHomeFragment's RecyclerView in rv for cell, title and titles. Creating and editing go
 * through NotebookCreateActivity, and deleting goes through the setting dialog. Results are
 * checked both in the list and through serverBooks. The last two tests call the cover protocol and
 * NotebookListModel directly after a guest login.
 */
package com.qw.ddnote.note

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.com.dranelix.network.DataFrom
import cn.com.dranelix.network.HttpMaster
import cn.com.dranelix.network.callback.ProtocolCallback
import cn.com.dranelix.network.respon.HttpErrorRsp
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.qw.ddnote.AppTest
import com.qw.ddnote.MainActivity
import com.qw.ddnote.appbase.constants.NoteResourceConstants.COVER_RES_ARR_CANDY
import com.qw.ddnote.note.home.NotebookHomeFragment
import com.qw.ddnote.note.home.NotebookListModel
import com.qw.ddnote.note.notebookcreate.NotebookCreateActivity
import com.qw.ddnote.note.notebookcreate.protocol.GetNotebookCoverListProtocol
import com.qw.ddnote.note.notebookcreate.protocol.NotebookCoverListResp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

/** Issue 6: the home tab's notebooks, created, edited and deleted through the app and its server. */
class NotebookJobsTest : AppTest() {
    /**
     * Both fields are set only by home(), so tests that skip home() must not call cell, title or
     * titles.
     */
    private lateinit var main: MainActivity
    private lateinit var rv: RecyclerView

    /** Signs in a new guest holding one server notebook [name] (with one note), and opens the home tab. */
    private fun home(name: String = "Diary", cover: String = server.baseUrl() + "/img/cover1.png"): Long {
        guestLogin()
        // The note is posted under this book's id so that the count label reads one note.
        val id = data(api("POST", "/api/v1.0/books", """{"name":"$name","cover":"$cover"}""")).get("id").asLong
        api("POST", "/api/v1.0/notes", """{"book_id":$id,"title":"t","stationery":"s"}""")
        main = start(MainActivity::class.java)
        // The home tab is found by fragment type, because the activity may hold other fragments as
        // well.
        val frag = main.supportFragmentManager.fragments.first { it is NotebookHomeFragment }
        rv = frag.requireView().findViewById(R.id.mRv)
        // Five items: the server notebook, three local defaults and the create tile.
        idleUntil("list") { rv.adapter?.itemCount == 5 } // it, the 3 local defaults, the create tile
        return id
    }

    private fun data(o: JsonObject) = o["data"].asJsonObject

    private fun serverBooks() = data(api("GET", "/api/v1.0/books")).getAsJsonArray("list").map { it.asJsonObject }

    private fun cell(i: Int): View {
        // RecyclerView binds only positions near the screen, so the item is scrolled in and the
        // test waits until a holder exists for it.
        rv.scrollToPosition(i)
        idleUntil("cell $i") { rv.findViewHolderForAdapterPosition(i) != null }
        return rv.findViewHolderForAdapterPosition(i)!!.itemView
    }

    private fun title(i: Int) = cell(i).findViewById<TextView>(R.id.tvTitle)
    /**
     * Every position is read, including the create tile, whose title is empty.
     */
    private fun titles() = (0 until rv.adapter!!.itemCount).map { title(it).text.toString() }
    private fun toast() = ShadowToast.getTextOfLatestToast()

    @Test
    fun homeListsNotebooksWithCoverNameCountAndCreateTile() {
        home()
        // The server notebook comes first, then the three defaults, and the tile is last with an
        // empty title.
        assertEquals(listOf("Diary", "默认", "默认", "默认", ""), titles())
        assertEquals("共1篇", cell(0).findViewById<TextView>(R.id.tvNum).text.toString())
        idleUntil("cover image") { cell(0).findViewById<ImageView>(R.id.ivCover).drawable is BitmapDrawable }
        val tile = cell(4)
        assertEquals(View.GONE, tile.findViewById<View>(R.id.tvTitle).visibility)
        assertEquals(View.GONE, tile.findViewById<View>(R.id.ivSetting).visibility)
        // The create label is hidden on a normal notebook cell and shown only on the tile.
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(0, 4).map { cell(it).findViewById<View>(R.id.tvCreateNotebook).visibility })
    }

    @Test
    fun createTileCreatesNotebookWithChosenCoverAndReportsIt() {
        home()
        // Reports already sent are counted first, so drop(reports) below leaves only those sent by
        // this creation.
        val reports = server.reports().size
        click(cell(4))
        val create = next(main, NotebookCreateActivity::class.java)
        clickItem(create.findViewById(R.id.mRv), 1)
        // With no name, saving shows the tip, the screen stays open and the server still holds
        // only the first notebook.
        click(create.findViewById(R.id.ivBtnSave)) // no name yet
        assertEquals(create.getString(R.string.notebook_create_input_name_tips), toast())
        assertFalse(create.isFinishing)
        assertEquals(1, serverBooks().size)

        create.findViewById<EditText>(R.id.etNameInput).setText("Travel")
        click(create.findViewById(R.id.ivBtnSave))
        idleUntil("created") { create.isFinishing }
        // The cover tapped at grid index 1 is saved as the matching entry of COVER_RES_ARR_CANDY.
        assertEquals(COVER_RES_ARR_CANDY[1], serverBooks().single { it["name"].asString == "Travel" }["cover_url"].asString)
        idleUntil("listed") { rv.adapter!!.itemCount == 6 }
        assertTrue("Travel" in titles())
        // Exactly one new report must arrive: resource 1, type 1, with the category shown.
        val report = JsonParser.parseString(server.reports().drop(reports).single()).asJsonObject
        assertEquals(listOf(1L, "全部", 1), listOf(report["res_id"].asLong, report["cate"].asString, report["type"].asInt))
    }

    @Test
    fun settingEditChangesNameAndCover() {
        val id = home()
        click(cell(0).findViewById(R.id.ivSetting))
        click(dialogView(R.id.tvItemEdit))
        val edit = next(main, NotebookCreateActivity::class.java)
        edit.findViewById<EditText>(R.id.etNameInput).setText("Trips")
        clickItem(edit.findViewById(R.id.mRv), 2)
        click(edit.findViewById(R.id.ivBtnSave))
        idleUntil("edited") { edit.isFinishing }
        // Both the activity finishing and the list rebinding are waited for, because the list
        // reloads after the edit.
        idleUntil("renamed") { title(0).text.toString() == "Trips" }
        // The book is found by the id from home(), which shows the edit changed that notebook and
        // did not create a new one.
        val book = serverBooks().single { it["id"].asLong == id }
        assertEquals(listOf("Trips", COVER_RES_ARR_CANDY[2]), listOf(book["name"].asString, book["cover_url"].asString))
    }

    @Test
    fun settingDeleteRemovesNotebookAndSaysWhenServerRefuses() {
        home()
        // Opens the cell's setting dialog, picks delete and confirms it.
        fun delete(i: Int) {
            click(cell(i).findViewById(R.id.ivSetting))
            click(dialogView(R.id.tvItemDelete))
            click(dialogView(R.id.iv_btn_ok))
        }
        delete(0)
        // Deleting drops the list from five items to four and removes the book from the server.
        idleUntil("gone") { rv.adapter!!.itemCount == 4 }
        assertFalse("Diary" in titles())
        assertEquals(0, serverBooks().size)

        api("POST", "/api/v1.0/signOut") // the account is closed elsewhere: the server now refuses this session
        delete(0)
        // With the session refused, the delete fails. The failure tip is shown and the list keeps
        // its four items.
        idleUntil("refused") { toast() == main.getString(R.string.notebook_delete_failed_tips) }
        assertEquals(4, rv.adapter!!.itemCount)
    }

    @Test
    fun coverListComesFromTheServer() {
        guestLogin()
        var covers: Int? = null
        HttpMaster.INSTANCE.request(GetNotebookCoverListProtocol(), object : ProtocolCallback<NotebookCoverListResp> {
            // A failure sets -1, so the wait below ends in both cases and the assertion tells the
            // two apart.
            override fun onFail(from: DataFrom?, error: HttpErrorRsp?) { covers = -1 }
            override fun onSuccess(from: DataFrom?, resp: NotebookCoverListResp?) { covers = resp?.list?.size }
        })
        idleUntil("covers") { covers != null }
        assertEquals(3, covers)
    }

    @Test
    fun notebookListAskedAgainWhileLoadingAnswersBoth() {
        guestLogin()
        val sizes = mutableListOf<Int>()
        // The second request is made before the first has answered. Both callbacks must still run,
        // so the wait needs two recorded sizes.
        repeat(2) { NotebookListModel.getNotebookList { sizes += it.size } }
        idleUntil("both answered") { sizes.size == 2 }
    }
}
