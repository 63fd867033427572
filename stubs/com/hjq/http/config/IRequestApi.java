// Replacement for the EasyHttp library (com.hjq.http, not served by any registry): a request class names its path.
package com.hjq.http.config;

public interface IRequestApi {

    /** The request's path, appended to the server's host and path. */
    String getApi();
}
