package mtbj.app.http.api;

import com.hjq.http.config.IRequestApi;

/** POST api/user/phone: Changes the phone to mobile, with the code sent to it. */
public class UpdataPhoneApi2 implements IRequestApi {

    private String mobile;
    private String captcha;

    @Override
    public String getApi() {
        return "api/user/phone";
    }

    public UpdataPhoneApi2 setMobile(String mobile) {
        this.mobile = mobile;
        return this;
    }

    public UpdataPhoneApi2 setCaptcha(String captcha) {
        this.captcha = captcha;
        return this;
    }

    public static class Bean extends BaseBean {
    }
}
