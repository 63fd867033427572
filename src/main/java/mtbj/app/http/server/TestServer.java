package mtbj.app.http.server;

public class TestServer extends ReleaseServer {

    /**
     * This returns the same host as ReleaseServer, so test builds reach the release server.
     */
    @Override
    public String getHost() {
        return super.getHost();
    }
}
