package mtbj.app.http.api;

import com.hjq.http.config.IRequestApi;

/** DELETE api/recycle/note: Deletes a note in the recycle bin for good. */
public class DelectNoteApi1 implements IRequestApi {

    private String id;

    @Override
    public String getApi() {
        return "api/recycle/note";
    }

    public DelectNoteApi1 setId(String id) {
        this.id = id;
        return this;
    }

    public static class Bean extends BaseBean {
    }
}
