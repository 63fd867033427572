/*
 * Logs in by SMS code. The answer's data carries the token, the user id, the lock password and a
 * new-user flag.
 */
package mtbj.app.http.api;

import com.hjq.http.config.IRequestApi;

/** POST api/login/sms: Logs in with mobile and the code sent to it; a new phone gets an account without password. */
public class LoginApi implements IRequestApi {

    private String mobile;
    /**
     * The code sent earlier to this mobile by GetCodeApi.
     */
    private String captcha;

    @Override
    public String getApi() {
        return "api/login/sms";
    }

    public LoginApi setMobile(String mobile) {
        this.mobile = mobile;
        return this;
    }

    public LoginApi setCaptcha(String captcha) {
        this.captcha = captcha;
        return this;
    }

    public static class Bean extends BaseBean {
        private DataBean data;

        public DataBean getData() {
            return data;
        }
    }

    public static class DataBean {
        private String mobile;
        /**
         * Read through isIs_newUser; when true, the account has no password yet, and SetPassApi is
         * the request that gives it one.
         */
        private boolean is_newUser;
        private String token;
        /**
         * Public while the other fields are private, yet it is filled by name the same way.
         */
        public String lock_password;
        public String user_id;

        public String getMobile() {
            return mobile;
        }

        public boolean isIs_newUser() {
            return is_newUser;
        }

        public String getToken() {
            return token;
        }
    }
}
