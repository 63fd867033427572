/*
 * Builds the password reset request from four fields set by chained setters; the answer is only
 * code and msg. The captcha must be the one sent to the same mobile.
 */
package mtbj.app.http.api;

import com.hjq.http.config.IRequestApi;

/** PUT api/user/password/forget: Resets the password of mobile with a code sent to it. */
public class ForgetPassApi implements IRequestApi {

    private String mobile;
    private String captcha;
    private String password;
    /**
     * The field name is sent as the parameter key, so it must keep its underscore; it repeats
     * password for the server's comparison.
     */
    private String confirm_password;

    @Override
    public String getApi() {
        return "api/user/password/forget";
    }

    public ForgetPassApi setMobile(String mobile) {
        this.mobile = mobile;
        return this;
    }

    public ForgetPassApi setCaptcha(String captcha) {
        this.captcha = captcha;
        return this;
    }

    public ForgetPassApi setPassword(String password) {
        this.password = password;
        return this;
    }

    public ForgetPassApi setConfirm_password(String confirm_password) {
        this.confirm_password = confirm_password;
        return this;
    }

    public static class Bean extends BaseBean {
    }
}
