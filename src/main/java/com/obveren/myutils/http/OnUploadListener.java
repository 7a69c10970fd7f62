/*
 * Callback contract of three methods: one takes a result string, two take a ProgressInfo.
 */
package com.obveren.myutils.http;

public interface OnUploadListener {
    public void onUpLoadSuccess(String resul);
    public void onUpLoadProgress(ProgressInfo downLoadProgressInfo);
    public void onUploadGetContentLengthFail(ProgressInfo downLoadProgressInfo);
}
