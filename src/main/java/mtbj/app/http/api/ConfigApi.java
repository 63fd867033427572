/*
 * Requests the picture storage settings; the answer's data holds endpoint, bucket and stsurl, each
 * as a plain string.
 */
package mtbj.app.http.api;

import com.hjq.http.config.IRequestApi;

/** GET api/oss/config: The picture storage settings for OssService. */
public class ConfigApi implements IRequestApi {

    @Override
    public String getApi() {
        return "api/oss/config";
    }

    /**
     * data is the only payload beyond code and msg.
     */
    public static class Bean extends BaseBean {
        private DataBean data;

        public DataBean getData() {
            return data;
        }
    }

    /**
     * These fields are filled by name from the answer's data object, so a renamed field stays
     * empty.
     */
    public static class DataBean {
        private String endpoint;
        private String bucket;
        private String stsurl;

        public String getEndpoint() {
            return endpoint;
        }

        public String getBucket() {
            return bucket;
        }

        public String getStsurl() {
            return stsurl;
        }
    }
}
