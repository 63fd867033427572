package mtbj.app.http.api;

import com.hjq.http.config.IRequestApi;

/** PUT api/recycle/restore: Restores a note from the recycle bin. */
public class HuifuNoteApi implements IRequestApi {

    private String id;

    @Override
    public String getApi() {
        return "api/recycle/restore";
    }

    public HuifuNoteApi setId(String id) {
        this.id = id;
        return this;
    }

    public static class Bean extends BaseBean {
    }
}
