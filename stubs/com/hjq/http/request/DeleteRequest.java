// Replacement for the EasyHttp library (com.hjq.http, not served by any registry): a DELETE request.
package com.hjq.http.request;

public final class DeleteRequest extends BaseRequest<DeleteRequest> {

    public DeleteRequest() {
        super("DELETE");
    }
}
