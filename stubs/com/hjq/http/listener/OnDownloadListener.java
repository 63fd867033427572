// Replacement for the EasyHttp library (com.hjq.http, not served by any registry): download events, on the main thread.
package com.hjq.http.listener;

import java.io.File;

public interface OnDownloadListener {

    void onStart(File file);

    /** progress is in percent. */
    void onProgress(File file, int progress);

    void onComplete(File file);

    void onError(File file, Exception e);

    /** Comes last, after onComplete or onError. */
    void onEnd(File file);
}
