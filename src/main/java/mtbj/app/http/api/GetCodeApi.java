package mtbj.app.http.api;

import com.hjq.http.config.IRequestApi;

/** POST api/sms/code: Sends a 6-digit login code to mobile. */
public class GetCodeApi implements IRequestApi {

    private String mobile;

    @Override
    public String getApi() {
        return "api/sms/code";
    }

    public GetCodeApi setMobile(String mobile) {
        this.mobile = mobile;
        return this;
    }

    public static class Bean extends BaseBean {
    }
}
