/*
 * Describes one download request and its mutable state, with status and progress tagged by KVO
 * names. updateStatus and updateProgress write those two fields through KvoSource's setValue by
 * name instead of assigning them directly. The id defaults to the creation time in milliseconds,
 * so two requests created in the same millisecond get the same id.
 */
package cn.com.dranelix.fileloader.download

import cn.com.dranelix.fileloader.base.FileLoadErrCode
import cn.com.dranelix.fileloader.base.FileLoadStatus
import com.dorrolia.baseutil.event.kvo.KvoFieldAnnotation
import com.dorrolia.baseutil.event.kvo.KvoSource

class FileDownloadData(
    val id: Long = System.currentTimeMillis(),
    val url: String,
    val savePath: String,
    @KvoFieldAnnotation(name = KVO_STATUS)
    var status: Int = FileLoadStatus.STATUS_IDLE,
    var errCode: Int = FileLoadErrCode.ERR_UNKNOWN,
    @KvoFieldAnnotation(name = KVO_PROGRESS)
    var progress: Int = 0,
    var response: String? = null,
    var progressCallback: Boolean = false,
    var callbackInThread: Boolean = false,
    val headers: MutableMap<String,String> = mutableMapOf(),
    var buffLen: Int = 1024 * 50,
    var destroy: Boolean = false,
    val extParam: MutableMap<String, Any> = mutableMapOf(),
    var listener: IFileDownloadListener? = null
): KvoSource() {

    companion object{
        const val KVO_STATUS = "kvo_download_status"
        const val KVO_PROGRESS = "kvo_download_progress"
    }

    fun updateStatus(status: Int) {
        setValue(KVO_STATUS, status)
    }

    fun updateProgress(progress: Int) {
        setValue(KVO_PROGRESS, progress)
    }

    /**
     * Empties only the two maps; the destroy flag, the listener and every other field keep their
     * values.
     */
    fun destroy() {
        extParam.clear()
        headers.clear()
    }

}
