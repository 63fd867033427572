// Replacement for the EasyHttp library (com.hjq.http, not served by any registry): the server every request goes to.
package com.hjq.http.config;

public interface IRequestServer {

    String getHost();

    String getPath();
}
