/*
 * Mutable record of a download: the URL is fixed at construction, while the file name, total and
 * progress are set as the download proceeds.
 */
package com.lemon.sxkt.httputils.down;

import java.io.Serializable;

/**
 * 下载信息：地址、保存的文件名、总长度、已下载长度
 */
public class DownloadInfo implements Serializable {
    private String url;
    private String fileName;
    /**
     * Both lengths start at 0 until set, so any ratio of progress to total must check total first
     * to avoid dividing by zero.
     */
    private long total;
    private long progress;

    public DownloadInfo(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public long getProgress() {
        return progress;
    }

    public void setProgress(long progress) {
        this.progress = progress;
    }
}
