/*
 * Serves both reading and changing the profile with one class. Only nickname and contact are
 * settable, and the answer's data is read into UserBean.
 */
package mtbj.app.http.api;

import com.hjq.http.config.IRequestApi;

/** GET/PUT api/user: GET reads the profile; PUT with nickname and/or contact changes them. */
public class GetUserApi implements IRequestApi {

    /**
     * Set through setNickName, whose name differs in case from the field; the field name is what
     * is sent.
     */
    private String nickname;
    private String contact;

    @Override
    public String getApi() {
        return "api/user";
    }

    public GetUserApi setNickName(String nickname) {
        this.nickname = nickname;
        return this;
    }

    public GetUserApi setContact(String contact) {
        this.contact = contact;
        return this;
    }

    public static class Bean extends BaseBean {
        private UserBean data;

        public UserBean getData() {
            return data;
        }
    }

    /**
     * Public fields are filled by name from the answer, so each must match its JSON key exactly;
     * total arrives as an int.
     */
    public static class UserBean {
        public String nickname;
        public String cs_wechat;
        public String avatar_url;
        public String phone_number;
        public String contact;
        public String lock_password;
        public int total;
    }
}
