package mtbj.app.http.api;

import com.hjq.http.config.IRequestApi;

/** PUT api/user/lock/clear: Clears the privacy lock; password is the login password. */
public class CleanLockPassApi implements IRequestApi {

    private String password;

    @Override
    public String getApi() {
        return "api/user/lock/clear";
    }

    public CleanLockPassApi setPassword(String password) {
        this.password = password;
        return this;
    }

    public static class Bean extends BaseBean {
    }
}
