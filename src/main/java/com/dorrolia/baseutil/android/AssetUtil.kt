/*
 * Reads a bundled asset file into one string on the caller's thread. Any failure is logged and
 * swallowed, so callers always get a string back.
 */
package com.dorrolia.baseutil.android

import android.content.Context
import com.dorrolia.baseutil.log.FMLog
import java.io.BufferedReader
import java.io.InputStreamReader

object AssetUtil {

    const val TAG = "AssertUtil"

    fun getFileContent(context: Context, fileName: String): String {
        val sb = StringBuilder()
        try {
            val assets = context.assets
            BufferedReader(InputStreamReader(assets.open(fileName))).use { bufReader ->
                var line: String? = ""
                // readLine strips line endings, so the lines are joined with no separator: lines
                // "a" and "b" become "ab".
                while (bufReader.readLine().also { line = it } != null) {
                    sb.append(line)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            FMLog.error(TAG, "getFileContent=$e")
        }
        return sb.toString()
    }
}
