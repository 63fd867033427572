/*
 * Gives an SMS-made account its first password. The answer returns a token and user id, just as a
 * login does.
 */
package mtbj.app.http.api;

import com.hjq.http.config.IRequestApi;

/** POST api/user/password/set: Sets the first password of an account made by an SMS login. */
public class SetPassApi implements IRequestApi {

    private String mobile;
    private String password;
    /**
     * Repeats password under its own key for the server's comparison.
     */
    private String confirm_password;

    @Override
    public String getApi() {
        return "api/user/password/set";
    }

    public SetPassApi setMobile(String mobile) {
        this.mobile = mobile;
        return this;
    }

    public SetPassApi setPassword(String password) {
        this.password = password;
        return this;
    }

    public SetPassApi setConfirm_password(String confirm_password) {
        this.confirm_password = confirm_password;
        return this;
    }

    public static class Bean extends BaseBean {
        private DataBean data;

        public DataBean getData() {
            return data;
        }
    }

    /**
     * Holds the same token and user_id fields as PassLoginApi's data, so the caller can treat the
     * account as logged in.
     */
    public static class DataBean {
        private String token;
        public String user_id;

        public String getToken() {
            return token;
        }
    }
}
