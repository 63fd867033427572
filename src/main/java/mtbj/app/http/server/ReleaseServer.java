/*
 * Points the HTTP client at the fixed release host, adding no extra path.
 */
package mtbj.app.http.server;

import com.hjq.http.config.IRequestServer;

public class ReleaseServer implements IRequestServer {

    @Override
    public String getHost() {
        return "https://notes.example/";
    }
    @Override
    public String getPath() {
        return "";
    }
}
