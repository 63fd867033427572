package mtbj.app.http.server;

public class TestServer extends ReleaseServer {

    /**
     * The notes service on this machine; the "notes.host" system property (set by tests) names another base URL.
     */
    @Override
    public String getHost() {
        return System.getProperty("notes.host", "http://127.0.0.1:18080/");
    }
}
