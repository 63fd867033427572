/*
 * Sets the privacy lock from a password and its repeat; the answer is only code and msg.
 */
package mtbj.app.http.api;

import com.hjq.http.config.IRequestApi;

/** POST api/user/lock: Sets the privacy lock. */
public class SetYinsiPassApi implements IRequestApi {

    private String password;
    /**
     * Must match password, because it is sent under its own key.
     */
    private String confirm_password;

    @Override
    public String getApi() {
        return "api/user/lock";
    }

    public SetYinsiPassApi setPassword(String password) {
        this.password = password;
        return this;
    }

    public SetYinsiPassApi setConfirm_password(String confirm_password) {
        this.confirm_password = confirm_password;
        return this;
    }

    public static class Bean extends BaseBean {
    }
}
