/*
 * Saves the avatar URL, and the answer echoes the stored URL back in data.
 */
package mtbj.app.http.api;

import com.hjq.http.config.IRequestApi;

/** PUT api/user/avatar: Sets the avatar URL. */
public class UpdataImglApi implements IRequestApi {

    /**
     * Expected to be a URL to an image already uploaded, since this request carries no file.
     */
    private String avatar_url;

    @Override
    public String getApi() {
        return "api/user/avatar";
    }

    public UpdataImglApi setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
        return this;
    }

    public static class Bean extends BaseBean {
        private DataBean data;

        public DataBean getData() {
            return data;
        }
    }

    /**
     * The returned URL is the server's stored value, which may differ from the one sent.
     */
    public static class DataBean {
        private String avatar_url;

        public String getAvatar_url() {
            return avatar_url;
        }
    }
}
