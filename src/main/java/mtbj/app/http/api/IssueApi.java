package mtbj.app.http.api;

import com.hjq.http.config.IRequestApi;

/** POST api/note: Publishes a note: title is the chosen date in epoch millis, url the comma-joined image URLs. */
public class IssueApi implements IRequestApi {

    private String title;
    private String contents;
    private String url;

    @Override
    public String getApi() {
        return "api/note";
    }

    public IssueApi setTitle(String title) {
        this.title = title;
        return this;
    }

    public IssueApi setContents(String contents) {
        this.contents = contents;
        return this;
    }

    public IssueApi setUrl(String url) {
        this.url = url;
        return this;
    }

    public static class Bean extends BaseBean {
        private DataBean data;

        public DataBean getData() {
            return data;
        }
    }

    public static class DataBean {
        public int diary_id;
    }
}
