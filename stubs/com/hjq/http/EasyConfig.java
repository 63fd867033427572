// Replacement for the EasyHttp library (com.hjq.http, not served by any registry): the server, the headers sent with
// every request and the one shared OkHttpClient.
package com.hjq.http;

import com.hjq.http.config.IRequestServer;

import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class EasyConfig {

    public interface HeaderProvider {
        /** Asked before every request. */
        Map<String, String> headers();
    }

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static IRequestServer server;
    private static HeaderProvider headerProvider;

    public static void init(IRequestServer server, HeaderProvider headerProvider) {
        EasyConfig.server = server;
        EasyConfig.headerProvider = headerProvider;
    }

    public static OkHttpClient getClient() {
        return CLIENT;
    }

    public static IRequestServer getServer() {
        return server;
    }

    /** A request to url carrying the configured headers. */
    public static Request.Builder newRequest(String url) {
        Request.Builder builder = new Request.Builder().url(url);
        for (Map.Entry<String, String> header : headerProvider.headers().entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        return builder;
    }
}
