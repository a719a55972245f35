/*
 * Callbacks that FileUploadTask invokes for an upload; every method has an empty default body, so
 * implementers override only the events they need.
 */
package cn.com.dranelix.fileloader.uploader

interface IFileUploadListener {
    fun uploadStart(uploadData: FileUploadData) {
    }

    fun uploadProgress(progress: Int) {
    }

    fun uploadSuccess(uploadData: FileUploadData, respStr: String) {
    }

    fun uploadSuccessExt(uploadData: FileUploadData, respStr: String, extParam : Map<String, Any> = mutableMapOf()) {
    }

    fun uploadFailed(uploadData: FileUploadData, errCode: Int) {
    }
}
