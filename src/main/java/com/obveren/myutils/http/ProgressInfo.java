/*
 * Carries upload state that WrapRequestBody fills before handing it to the listener.
 */
package com.obveren.myutils.http;

/**
 * 上传进度信息
 */
public class ProgressInfo {
    private String url;
    private String time;
    /**
     * Reset to 0 at the start of each writeTo and raised as bytes pass through.
     */
    private long currentBytes;//已上传字节数
    private long contentLength;//总字节数，-1 表示未知

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public long getCurrentBytes() {
        return currentBytes;
    }

    public void setCurrentBytes(long currentBytes) {
        this.currentBytes = currentBytes;
    }

    public long getContentLength() {
        return contentLength;
    }

    public void setContentLength(long contentLength) {
        this.contentLength = contentLength;
    }
}
