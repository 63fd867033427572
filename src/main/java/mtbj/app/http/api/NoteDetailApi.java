/*
 * Reads a single note by id; the answer reuses NoteApi.ImagesBean for its pictures.
 */
package mtbj.app.http.api;

import com.hjq.http.config.IRequestApi;

/** GET api/note/detail: One note; titleTime is the chosen date in epoch millis. */
public class NoteDetailApi implements IRequestApi {

    /**
     * A String even though NoteBean.id is an int, so the caller converts the list id first.
     */
    private String id;

    @Override
    public String getApi() {
        return "api/note/detail";
    }

    public NoteDetailApi setId(String id) {
        this.id = id;
        return this;
    }

    public static class Bean extends BaseBean {
        private DataBean data;

        public DataBean getData() {
            return data;
        }
    }

    public static class DataBean {
        public String title;
        /**
         * Epoch millis sent as text, for example "1700000000000", so it must be parsed before use.
         */
        public String titleTime;
        public String content;
        public NoteApi.ImagesBean images;
    }
}
