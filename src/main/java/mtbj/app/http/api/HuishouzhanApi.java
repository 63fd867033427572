/*
 * Reads one page of the recycle bin, using the same note shape as the live list through
 * NoteApi.NoteBean.
 */
package mtbj.app.http.api;

import com.hjq.http.config.IRequestApi;

import java.util.List;

/** GET api/recycle: A page of the notes in the recycle bin. */
public class HuishouzhanApi implements IRequestApi {

    /**
     * Left at 0 if never set, since int fields default to zero.
     */
    private int pageIndex;
    private int pageSize;

    @Override
    public String getApi() {
        return "api/recycle";
    }

    public HuishouzhanApi setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
        return this;
    }

    public HuishouzhanApi setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public static class Bean extends BaseBean {
        public DataBean data;
    }

    /**
     * The notes sit two levels deep, at data.data, and not under a list object as in NoteApi.
     */
    public static class DataBean {
        public List<NoteApi.NoteBean> data;
    }
}
