package mtbj.app.http.api;

import com.hjq.http.config.IRequestApi;

/** GET api/version: Asks for a version newer than version; data is null when there is none. */
public class UpGradleApi implements IRequestApi {

    private String type;
    private String version;

    @Override
    public String getApi() {
        return "api/version";
    }

    public UpGradleApi setType(String type) {
        this.type = type;
        return this;
    }

    public UpGradleApi setVersion(String version) {
        this.version = version;
        return this;
    }

    public static class Bean extends BaseBean {
        public DataBean data;
    }

    public static class DataBean {
        public String description;
        public int is_force;
        public String url;
    }
}
