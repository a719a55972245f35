/*
 * Holds one upload's inputs (file path, target URL, headers, form fields, listener) and the state
 * FileUploadTask fills in: status, progress, response and rspUrl. Status and progress carry
 * KvoFieldAnnotation names and change through updateStatus and updateProgress, which call
 * KvoSource.setValue with those names.
 */
package cn.com.dranelix.fileloader.uploader

import cn.com.dranelix.fileloader.base.FileLoadErrCode
import cn.com.dranelix.fileloader.base.FileLoadStatus
import com.dorrolia.baseutil.event.kvo.KvoFieldAnnotation
import com.dorrolia.baseutil.event.kvo.KvoSource

class FileUploadData (
    // 自定义id
    val id : Long = System.currentTimeMillis(),
    // 本地文件路径
    val localPath: String,
    // 上传服务器
    val serverUrl: String? = null,

    // 当前状态
    @KvoFieldAnnotation(name = KVO_STATUS)
    var status : Int = FileLoadStatus.STATUS_IDLE,
    // 错误码
    var errCode : Int = FileLoadErrCode.ERR_UNKNOWN,
    // 当前进度
    @KvoFieldAnnotation(name = KVO_PROGRESS)
    var progress : Int = 0,
    // 服务器返回内容
    var response : String? = null,
    // rsp url
    var rspUrl : String = "",
    // 是否需要进度回调
    var progressCallback : Boolean = false,
    // 回调是否在上传线程
    var callbackInThread : Boolean = false,
    // http 头
    val headers: MutableMap<String, String> = mutableMapOf(),
    // formData请求参数
    val formDataPartParam : MutableMap<String, String> = mutableMapOf(),
    // 监听
    var listener: IFileUploadListener? = null,
    // 已被销毁
    var destroy : Boolean = false,


    // 扩展参数
    val extParam : MutableMap<String, Any> = mutableMapOf()
) : KvoSource() {

    fun updateStatus(status: Int) {
        setValue(KVO_STATUS, status)
    }

    fun updateProgress(progress: Int) {
        setValue(KVO_PROGRESS, progress)
    }

    /**
     * Clears only extParam and headers; the destroy flag that FileUploadTask checks is left
     * unchanged.
     */
    fun destroy() {
        // 清空扩展参数和 header
        extParam.clear()
        headers.clear()
    }

    companion object {
        const val KVO_STATUS: String = "kvo_upload_status"
        const val KVO_PROGRESS = "kvo_upload_progress"
    }
}
