// Replacement for the EasyHttp library (com.hjq.http, not served by any registry): a POST request.
package com.hjq.http.request;

public final class PostRequest extends BaseRequest<PostRequest> {

    public PostRequest() {
        super("POST");
    }
}
