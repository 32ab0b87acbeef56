/*
 * Callbacks for a download's start, a failure message, progress against a total with a done flag,
 * and finish.
 */
package com.velroria.yuhuansmk.rxjavamanager.interfaces;

public interface DownloadListener {
    void startDownload();
    void fail(String msg);
    void inProgress(long progress, long total, boolean done);
    void downloadFinish();
}
