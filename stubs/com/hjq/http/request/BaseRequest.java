// Replacement for the EasyHttp library (com.hjq.http, not served by any registry): sends a request class's own
// fields as parameters (GET: query string; other verbs: form body) and parses the JSON answer for the callback.
package com.hjq.http.request;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.hjq.http.EasyConfig;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestServer;
import com.hjq.http.listener.HttpCallback;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Builds the URL from the configured server's host and path plus the api's path, sends each
 * non-null field declared on the api's own class as a query parameter for GET or a form field
 * otherwise, and posts the Gson-parsed answer or the failure to the callback on the main thread,
 * with no caching, retry or lifecycle check.
 */
public abstract class BaseRequest<R extends BaseRequest<R>> {

    private static final Gson GSON = new Gson();
    private final String method;
    private IRequestApi api;

    BaseRequest(String method) {
        this.method = method;
    }

    @SuppressWarnings("unchecked")
    public R api(IRequestApi api) {
        this.api = api;
        return (R) this;
    }

    public <T> void request(HttpCallback<T> callback) {
        IRequestServer server = EasyConfig.getServer();
        HttpUrl.Builder url = HttpUrl.get(server.getHost() + server.getPath() + api.getApi()).newBuilder();
        FormBody.Builder form = new FormBody.Builder();
        boolean get = method.equals("GET");
        for (Field field : api.getClass().getDeclaredFields()) {
            field.setAccessible(true);
            Object value;
            try {
                value = field.get(api);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            if (value == null) {
                continue;
            }
            if (get) {
                url.addQueryParameter(field.getName(), String.valueOf(value));
            } else {
                form.add(field.getName(), String.valueOf(value));
            }
        }
        // The answer type is the type argument of the callback's (anonymous) class.
        Type type = ((ParameterizedType) callback.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        Handler main = new Handler(Looper.getMainLooper());
        EasyConfig.getClient().newCall(EasyConfig.newRequest(url.build().toString())
                .method(method, get ? null : form.build()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> callback.onFail(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (response.code() != 200) {
                        throw new IOException("HTTP " + response.code());
                    }
                    T result = GSON.fromJson(body.string(), type);
                    main.post(() -> callback.onSucceed(result));
                } catch (Exception e) {
                    main.post(() -> callback.onFail(e));
                }
            }
        });
    }
}
