package cn.com.dranelix.fileloader;

/**
 * Callbacks for one download, each identified by the url the download was started with.
 */
public interface IDownloadListener {
    void onLoadingComplete(String url, String path);

    void onLoadingStarted(String url);

    /**
     * 下载失败
     *
     * @param url
     */
    void onLoadingFailed(String url, String failReason);

    /**
     * 更新下载进度
     *
     * @param url
     * @param progress 下载进度
     */
    void onLoadingProgressUpdate(String url, int progress);
}
