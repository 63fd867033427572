// Replacement for the EasyHttp library (com.hjq.http, not served by any registry): a PUT request.
package com.hjq.http.request;

public final class PutRequest extends BaseRequest<PutRequest> {

    public PutRequest() {
        super("PUT");
    }
}
