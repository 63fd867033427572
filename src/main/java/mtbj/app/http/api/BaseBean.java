package mtbj.app.http.api;

/**
 * The envelope of every answer: code 1 is success, 2 means the session is gone, 0 is a refusal explained by msg.
 * Each request's Bean adds its data.
 */
public class BaseBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
