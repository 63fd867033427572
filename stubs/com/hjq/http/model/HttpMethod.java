// Replacement for the EasyHttp library (com.hjq.http, not served by any registry): the verb of a download.
package com.hjq.http.model;

public enum HttpMethod {
    GET
}
