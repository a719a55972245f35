/*
 * No-op implementation of every IDownloadListener callback, so a caller can subclass it and
 * override only the events it needs.
 */
package cn.com.dranelix.fileloader;

public class SimpleDownloadListener implements IDownloadListener {

    @Override
    public void onLoadingComplete(String url, String path) {}

    @Override
    public void onLoadingStarted(String url) {}

    @Override
    public void onLoadingFailed(String url, String failReason) {}

    @Override
    public void onLoadingProgressUpdate(String url, int progress) {}
}
