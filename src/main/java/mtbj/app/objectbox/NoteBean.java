/*
 * Holds one note as ObjectBox stores it: an id the store assigns on put, plus uid, detail,
 * creatTime and a long title. The no-arg constructor is the one MyObjectBox tells the store to use
 * when it builds instances.
 */
package mtbj.app.objectbox;

public class NoteBean {
    public long id;
    public String uid;
    public String detail;
    public String creatTime;
    public long title;

    public String getUid() {
        return uid;
    }

    public NoteBean() {
    }

    public NoteBean(String creatTime,String uid, String detail, long title) {
        this.creatTime = creatTime;
        this.uid = uid;
        this.detail = detail;
        this.title = title;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    /**
     * Leaves creatTime null and title 0.
     */
    public NoteBean(String uid, String detail) {
        this.uid = uid;
        this.detail = detail;
    }

    public long getTitle() {
        return title;
    }

    public void setTitle(long title) {
        this.title = title;
    }
}
