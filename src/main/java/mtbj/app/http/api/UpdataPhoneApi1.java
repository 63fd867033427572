package mtbj.app.http.api;

import com.hjq.http.config.IRequestApi;

/** POST api/user/phone/verify: Verifies the current phone with its code before a change of number. */
public class UpdataPhoneApi1 implements IRequestApi {

    private String mobile;
    private String captcha;

    @Override
    public String getApi() {
        return "api/user/phone/verify";
    }

    public UpdataPhoneApi1 setMobile(String mobile) {
        this.mobile = mobile;
        return this;
    }

    public UpdataPhoneApi1 setCaptcha(String captcha) {
        this.captcha = captcha;
        return this;
    }

    public static class Bean extends BaseBean {
    }
}
