/*
 * Builds the save request for an edited note. Each setter stores one field and returns this, so
 * calls chain, and the answer carries only code and msg.
 */
package mtbj.app.http.api;

import com.hjq.http.config.IRequestApi;

/** PUT api/note: Saves an edited note; the parameters are those of IssueApi plus id. */
public class EditNote1Api implements IRequestApi {

    /**
     * Selects the note that is replaced, while title, contents and url carry its new values.
     */
    private String id;
    private String title;
    private String contents;
    private String url;

    @Override
    public String getApi() {
        return "api/note";
    }

    public EditNote1Api setId(String id) {
        this.id = id;
        return this;
    }

    public EditNote1Api setTitle(String title) {
        this.title = title;
        return this;
    }

    public EditNote1Api setContents(String contents) {
        this.contents = contents;
        return this;
    }

    public EditNote1Api setUrl(String url) {
        this.url = url;
        return this;
    }

    public static class Bean extends BaseBean {
    }
}
