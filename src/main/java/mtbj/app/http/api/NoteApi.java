/*
 * Reads one page of the user's notes, optionally for a single day. The list sits three levels
 * deep, at data.list.data. Each NoteBean carries its images in two places, as images.url and as
 * url.
 */
package mtbj.app.http.api;

import com.hjq.http.config.IRequestApi;

import java.util.List;

/** GET api/notes: A page of the user's notes, newest first; date ("yyyy-MM-dd") keeps the notes of that day. */
public class NoteApi implements IRequestApi {

    private int pageIndex;
    private int pageSize;
    /**
     * Must use the yyyy-MM-dd pattern, for example 2024 March 5 is sent as 2024-03-05.
     */
    private String date;

    @Override
    public String getApi() {
        return "api/notes";
    }

    public NoteApi setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
        return this;
    }

    public NoteApi setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public NoteApi setDate(String date) {
        this.date = date;
        return this;
    }

    public static class Bean extends BaseBean {
        public DataBean data;
    }

    /**
     * Note the extra list level compared with the recycle and message answers.
     */
    public static class DataBean {
        public ListBean list;
    }

    public static class ListBean {
        public List<NoteBean> data;
    }

    /**
     * id is an int here, while the note requests take it as a String, so callers convert it before
     * sending.
     */
    public static class NoteBean {
        public int id;
        public String title;
        public String content;
        public String create_time;
        public ImagesBean images;
        public List<String> url;
    }

    public static class ImagesBean {
        public List<String> url;
    }
}
