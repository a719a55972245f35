package cn.com.dranelix.fileloader.download

/**
 * 单个文件下载回调
 */
interface IFileDownloadListener {

    /**
     * 下载开始
     */
    fun downloadStart(data: FileDownloadData) {}

    /**
     * 下载成功
     */
    fun downloadSuccess(data: FileDownloadData, url: String, savePath: String) {}

    /**
     * 下载成功 扩展回调
     */
    fun downloadSuccessExt(data: FileDownloadData, url: String, savePath: String, extParam: Map<String, Any>) {}

    /**
     * 下载失败
     */
    fun downloadFailed(data: FileDownloadData, errCode: Int) {}

    /**
     * 下载进度
     */
    fun downloadProgress(data: FileDownloadData, progress: Int) {}
}
