/*
 * Wraps another OkHttp response body and counts bytes as the consumer reads them. source() wraps
 * the delegate's source, once, in a forwarding source. Every read posts the running total, the
 * content length and an end flag to the listener through a main-thread Handler. Content type and
 * length pass straight through from the delegate.
 */
package com.velroria.yuhuansmk.rxjavamanager.entity.resp;

import android.os.Handler;
import android.os.Looper;

import com.velroria.yuhuansmk.rxjavamanager.interfaces.DownloadListener;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * A download body that tells its listener, on the main thread, how many bytes have been read of how
 * many, and when the end is reached.
 */
public class DownloadResponseBody extends ResponseBody {

    private final ResponseBody responseBody;
    private final DownloadListener listener;
    /**
     * Posts to the main looper, so listener callbacks may touch views whichever thread reads the
     * body.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Built lazily and then reused, so every caller of source() reads the same counted stream.
     */
    private BufferedSource bufferedSource;

    public DownloadResponseBody(ResponseBody responseBody, DownloadListener listener) {
        this.responseBody = responseBody;
        this.listener = listener;
        if (listener != null) {
            // Posted rather than called, so startDownload runs on the main thread after the
            // constructor returns, ahead of any progress callback posted later.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.startDownload();
                }
            });
        }
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public BufferedSource source() {
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(source(responseBody.source()));
        }
        return bufferedSource;
    }

    private Source source(Source source) {
        return new ForwardingSource(source) {
            long totalBytesRead = 0L;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                final long bytesRead = super.read(sink, byteCount);
                // A read of -1 marks the end and adds nothing, so the total stays equal to the
                // bytes actually read.
                totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                // A snapshot for the posted Runnable. After reads of 8192 and 4000 bytes, the
                // second post carries 12192.
                final long progress = totalBytesRead;
                // OkHttp reports -1 when the length is unknown, so listeners must cope with a
                // total of -1.
                final long total = responseBody.contentLength();
                final boolean done = bytesRead == -1;
                // One post per read, including the final -1 read, which arrives with done set to
                // true.
                if (listener != null) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.inProgress(progress, total, done);
                        }
                    });
                }
                return bytesRead;
            }
        };
    }
}
