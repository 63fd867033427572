// Replacement for the EasyHttp library (com.hjq.http, not served by any registry): a GET request.
package com.hjq.http.request;

public final class GetRequest extends BaseRequest<GetRequest> {

    public GetRequest() {
        super("GET");
    }
}
