// Replacement for the EasyHttp library (com.hjq.http, not served by any registry): receives a request's answer on
// the main thread, parsed into T (the type argument of the subclass).
package com.hjq.http.listener;

import android.app.Activity;
import android.widget.Toast;

public class HttpCallback<T> {

    private final Activity activity;

    public HttpCallback(Activity activity) {
        this.activity = activity;
    }

    public void onSucceed(T result) {
    }

    /** A network error, an HTTP status other than 200 or an answer that is not the expected JSON. */
    public void onFail(Exception e) {
        Toast.makeText(activity, "网络请求失败", Toast.LENGTH_SHORT).show();
    }
}
