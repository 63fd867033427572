/*
 * Logs in with a phone number and password. The answer's data carries the token, lock_password and
 * user_id.
 */
package mtbj.app.http.api;

import com.hjq.http.config.IRequestApi;

/** POST api/login/password: Logs in with mobile and password. */
public class PassLoginApi implements IRequestApi {

    private String mobile;
    /**
     * Sent as typed under the key password.
     */
    private String password;

    @Override
    public String getApi() {
        return "api/login/password";
    }

    public PassLoginApi setMobile(String mobile) {
        this.mobile = mobile;
        return this;
    }

    public PassLoginApi setPassword(String password) {
        this.password = password;
        return this;
    }

    public static class Bean extends BaseBean {
        private DataBean data;

        public DataBean getData() {
            return data;
        }
    }

    /**
     * Unlike LoginApi's data, it has no new-user flag and no mobile.
     */
    public static class DataBean {
        private String token;
        public String lock_password;
        public String user_id;

        public String getToken() {
            return token;
        }
    }
}
