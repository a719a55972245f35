/*
 * Writes text to a file path, appending by default. IO failures are only printed, so callers get
 * no sign that the write failed.
 */
package com.dorrolia.baseutil.io

import java.io.FileWriter
import java.io.IOException

object FileUtils {

    /**
     * 向文件中写入内容
     *
     * @param targetFile 目标文件的完整路径
     * @param content    需要写入的内容
     * @param append     content是附加在文件的末尾还是重新提交
     */
    fun writeToFile(targetFile: String, content: String, append: Boolean = true) {
        try {
            // use closes the writer even when write throws.
            FileWriter(targetFile, append).use { writer ->
                writer.write(content)
            }
        } catch (ignored: IOException) {
            ignored.printStackTrace()
        }
    }

}
