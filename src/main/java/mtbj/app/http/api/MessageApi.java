/*
 * Reads one page of the user's messages; the list sits at data.data, and each item has a title,
 * content and create_time.
 */
package mtbj.app.http.api;

import com.hjq.http.config.IRequestApi;

import java.util.List;

/** GET api/messages: A page of the user's messages, newest first. */
public class MessageApi implements IRequestApi {

    /**
     * Both default to 0 when not set.
     */
    private int pageIndex;
    private int pageSize;

    @Override
    public String getApi() {
        return "api/messages";
    }

    public MessageApi setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
        return this;
    }

    public MessageApi setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public static class Bean extends BaseBean {
        public ListBean data;
    }

    public static class ListBean {
        public List<DataBean> data;
    }

    public static class DataBean {
        public String title;
        public String content;
        /**
         * Kept as the string the server sends, with no parsing here.
         */
        public String create_time;
    }
}
