/*
 * Base for transfer tasks, carrying an id, a cancel flag and the octet-stream media type.
 */
package cn.com.dranelix.fileloader.base

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull

abstract class BaseFileLoadTask(
    val taskId: Long
): Thread(), Runnable {

    var cancel = false

    val MEDIA_TYPE_OCTET_STREAM: MediaType? = "application/octet-stream".toMediaTypeOrNull()

}
