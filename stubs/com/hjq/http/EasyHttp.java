// Replacement for the EasyHttp library (com.hjq.http, not served by any registry): entry points for requests and
// downloads. Requests run on OkHttp's dispatcher threads; answers arrive on the main thread.
package com.hjq.http;

import android.app.Activity;

import com.hjq.http.request.DeleteRequest;
import com.hjq.http.request.DownloadRequest;
import com.hjq.http.request.GetRequest;
import com.hjq.http.request.PostRequest;
import com.hjq.http.request.PutRequest;

public final class EasyHttp {

    public static GetRequest get(Activity activity) {
        return new GetRequest();
    }

    public static PostRequest post(Activity activity) {
        return new PostRequest();
    }

    public static PutRequest put(Activity activity) {
        return new PutRequest();
    }

    public static DeleteRequest delete(Activity activity) {
        return new DeleteRequest();
    }

    public static DownloadRequest download(Activity activity) {
        return new DownloadRequest();
    }
}
