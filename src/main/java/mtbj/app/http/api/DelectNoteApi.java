package mtbj.app.http.api;

import com.hjq.http.config.IRequestApi;

/** DELETE api/note: Moves a note to the recycle bin. */
public class DelectNoteApi implements IRequestApi {

    private String id;

    @Override
    public String getApi() {
        return "api/note";
    }

    public DelectNoteApi setId(String id) {
        this.id = id;
        return this;
    }

    public static class Bean extends BaseBean {
    }
}
