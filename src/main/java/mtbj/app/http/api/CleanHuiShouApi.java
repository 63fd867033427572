package mtbj.app.http.api;

import com.hjq.http.config.IRequestApi;

/** DELETE api/recycle: Empties the recycle bin. */
public class CleanHuiShouApi implements IRequestApi {

    @Override
    public String getApi() {
        return "api/recycle";
    }

    public static class Bean extends BaseBean {
    }
}
