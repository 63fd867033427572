/*
 * Fetches one agreement by its title, and the answer's data holds the text in content.
 */
package mtbj.app.http.api;

import com.hjq.http.config.IRequestApi;

/** GET api/agreement: The HTML of the agreement titled title ("隐私政策" or "用户协议"). */
public class GetXieyiApi implements IRequestApi {

    /**
     * Must be one of the two titles in the class comment, spelled exactly as shown.
     */
    private String title;

    @Override
    public String getApi() {
        return "api/agreement";
    }

    public GetXieyiApi setTitle(String title) {
        this.title = title;
        return this;
    }

    public static class Bean extends BaseBean {
        private DataBean data;

        public DataBean getData() {
            return data;
        }
    }

    public static class DataBean {
        /**
         * HTML markup, not plain text.
         */
        private String content;

        public String getContent() {
            return content;
        }
    }
}
