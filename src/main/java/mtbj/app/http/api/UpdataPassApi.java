package mtbj.app.http.api;

import com.hjq.http.config.IRequestApi;

/** PUT api/user/password: Changes the password (password is the old one); every session of the user ends. */
public class UpdataPassApi implements IRequestApi {

    private String password;
    private String new_password;
    private String confirm_password;

    @Override
    public String getApi() {
        return "api/user/password";
    }

    public UpdataPassApi setPassword(String password) {
        this.password = password;
        return this;
    }

    public UpdataPassApi setNew_password(String new_password) {
        this.new_password = new_password;
        return this;
    }

    public UpdataPassApi setConfirm_password(String confirm_password) {
        this.confirm_password = confirm_password;
        return this;
    }

    public static class Bean extends BaseBean {
    }
}
