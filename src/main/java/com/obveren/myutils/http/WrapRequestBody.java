/*
 * Wraps a request body so every chunk written toward the network is counted into a shared
 * ProgressInfo. The listener hears of each chunk when the total length is known. If the length is
 * unknown, it gets one failure call instead.
 */
package com.obveren.myutils.http;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * 包装请求体，写出时统计已上传的字节数并回调进度
 */
public class WrapRequestBody extends RequestBody {
    private final RequestBody body;
    private final ProgressInfo progressInfo;
    private final OnUploadListener listener;

    public WrapRequestBody(RequestBody body, ProgressInfo progressInfo, OnUploadListener listener) {
        this.body = body;
        this.progressInfo = progressInfo;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return body.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // Each writeTo starts over from 0, so a body written twice reports fresh progress.
        final long length = contentLength();
        progressInfo.setContentLength(length);
        progressInfo.setCurrentBytes(0);
        // With an unknown length there is no total to compare against, so no progress callbacks
        // follow.
        if (length < 0) {
            listener.onUploadGetContentLengthFail(progressInfo);
        }
        BufferedSink countingSink = Okio.buffer(new ForwardingSink(sink) {
            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                // Counts only after the delegate accepts the bytes.
                super.write(source, byteCount);
                progressInfo.setCurrentBytes(progressInfo.getCurrentBytes() + byteCount);
                if (length >= 0) {
                    listener.onUpLoadProgress(progressInfo);
                }
            }
        });
        body.writeTo(countingSink);
        // The wrapper buffers writes, so without this flush the last bytes would neither reach the
        // sink nor be counted.
        countingSink.flush();
    }
}
