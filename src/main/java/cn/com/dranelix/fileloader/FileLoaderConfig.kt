/*
 * Holds server settings and an optional IFileLoaderListener, which decides how responses are
 * judged.
 */
package cn.com.dranelix.fileloader

import okhttp3.MediaType
import okhttp3.MultipartBody

class FileLoaderConfig(
    val serverUrl: String,
    var mediaType: MediaType = MultipartBody.FORM,
    val headers: MutableMap<String, String> = mutableMapOf(),
    var uploadFileKey: String = "file",
    var fileLoaderListener: IFileLoaderListener? = null
) {

    fun checkSuccess(response: String?):Boolean {
        // With no listener set, every response counts as failed.
        return fileLoaderListener?.checkSuccess(response)?: false
    }

    fun getRspUrl(response: String?): String? {
        return fileLoaderListener?.getRspUrl(response)
    }
}
