// Replacement for the EasyHttp library (com.hjq.http, not served by any registry): downloads url into file and
// reports start, progress in percent, completion or error, and end on the main thread.
package com.hjq.http.request;

import android.os.Handler;
import android.os.Looper;

import com.hjq.http.EasyConfig;
import com.hjq.http.listener.OnDownloadListener;
import com.hjq.http.model.HttpMethod;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Every download is a plain GET with the configured headers, whatever method is given. onStart is
 * posted before the call is enqueued, and progress is posted after each read of up to 8192 bytes;
 * it stays 0 when the server gives no content length.
 */
public final class DownloadRequest {

    private File file;
    private String url;
    private OnDownloadListener listener;

    /** GET, the only verb callers use. */
    public DownloadRequest method(HttpMethod method) {
        return this;
    }

    public DownloadRequest file(File file) {
        this.file = file;
        return this;
    }

    public DownloadRequest url(String url) {
        this.url = url;
        return this;
    }

    public DownloadRequest listener(OnDownloadListener listener) {
        this.listener = listener;
        return this;
    }

    public void start() {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> listener.onStart(file));
        EasyConfig.getClient().newCall(EasyConfig.newRequest(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (response.code() != 200) {
                        throw new IOException("HTTP " + response.code());
                    }
                    long total = body.contentLength();
                    long done = 0;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                            done += n;
                            int progress = total > 0 ? (int) (done * 100 / total) : 0;
                            main.post(() -> listener.onProgress(file, progress));
                        }
                    }
                } catch (IOException e) {
                    fail(e);
                    return;
                }
                main.post(() -> listener.onComplete(file));
                main.post(() -> listener.onEnd(file));
            }

            private void fail(IOException e) {
                main.post(() -> listener.onError(file, e));
                main.post(() -> listener.onEnd(file));
            }
        });
    }
}
