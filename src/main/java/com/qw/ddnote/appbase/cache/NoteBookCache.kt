/*
 * Persists the notebook list as JSON in a private app file and seeds it with default covers when
 * nothing is stored. getNoteBookList reads through readFromFile and parses the text with GsonUtil.
 * When that yields no notebooks, it builds defaults and writes them back through saveToFile, so
 * later calls read the stored list. Both file helpers pick the file name from
 * BuildConfigUtil.isCandy(), which keeps each build's list in its own file. I/O errors are printed
 * and swallowed, never thrown to callers.
 */
package com.qw.ddnote.appbase.cache

import android.content.Context

import com.dorrolia.baseutil.GsonUtil
import com.dorrolia.baseutil.env.RuntimeContext
import com.qw.ddnote.appbase.constants.NoteResourceConstants
import com.qw.ddnote.appbase.pojo.NotebookData
import com.qw.ddnote.appbase.util.BuildConfigUtil

import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.nio.charset.StandardCharsets

object NoteBookCache {

    /**
     * Reading and writing must pick the same name for a build, or a saved list would never be read
     * back.
     */
    private const val NOTE_BOOK_LIST_FILE_NAME_FM = "note_book_list_fm"
    private const val NOTE_BOOK_LIST_FILE_NAME_CANDY = "note_book_list_candy"

    fun getNoteBookList(): List<NotebookData> {
        // 读取
        val result = readFromFile(RuntimeContext.applicationContext)
        val notebookList = GsonUtil.stringToList(result, NotebookData::class.java)

        val showNotebookList = ArrayList<NotebookData>()
        // An empty list covers two cases: a missing or unreadable file (readFromFile then returns
        // an empty string) and a stored empty list. Default ids come from the array index, so
        // three covers give ids 0, 1 and 2, each named "默认" with the remaining fields set to 0 and
        // empty strings.
        if (notebookList.isEmpty()) {
            if (BuildConfigUtil.isCandy()) {
                showNotebookList.addAll(
                    NoteResourceConstants.COVER_RES_ARR_CANDY.mapIndexed { index, s ->
                        NotebookData(index.toLong(), "默认", s, 0, "", "")
                    }
                )
            } else {
                showNotebookList.addAll(
                    NoteResourceConstants.COVER_RES_ARR_FM.mapIndexed { index, s ->
                        NotebookData(index.toLong(), "默认", s, 0, "", "")
                    }
                )
            }

            // 先保存到文件
            saveToFile(GsonUtil.objectToString(showNotebookList) ?: "", RuntimeContext.applicationContext)

        } else {
            showNotebookList.addAll(notebookList)
        }

        return showNotebookList
    }

    private fun saveToFile(data: String, context: Context) {
        var fos: FileOutputStream? = null
        try {
            fos = if (BuildConfigUtil.isCandy()) {
                // MODE_PRIVATE replaces any earlier contents, so each save rewrites the whole
                // list.
                context.openFileOutput(NOTE_BOOK_LIST_FILE_NAME_CANDY, Context.MODE_PRIVATE)
            } else {
                context.openFileOutput(NOTE_BOOK_LIST_FILE_NAME_FM, Context.MODE_PRIVATE)
            }
            fos.write(data.toByteArray(StandardCharsets.UTF_8))
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                fos?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    private fun readFromFile(context: Context): String {
        var content = ""
        var fis: FileInputStream? = null
        try {
            fis = if (BuildConfigUtil.isCandy()) {
                context.openFileInput(NOTE_BOOK_LIST_FILE_NAME_CANDY)
            } else {
                context.openFileInput(NOTE_BOOK_LIST_FILE_NAME_FM)
            }
            val buffer = ByteArray(fis.available())
            fis.read(buffer)
            // Decodes as UTF-8, the same encoding saveToFile writes with.
            content = String(buffer, StandardCharsets.UTF_8)
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                fis?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return content
    }
}
