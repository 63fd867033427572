package mtbj.app.http.api;

import com.hjq.http.config.IRequestApi;

/** PUT api/user/cancel: Deletes the account with its notes and sessions. */
public class UserCancelApi implements IRequestApi {

    @Override
    public String getApi() {
        return "api/user/cancel";
    }

    public static class Bean extends BaseBean {
    }
}
