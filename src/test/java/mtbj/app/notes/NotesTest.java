package mtbj.app.notes;

import com.google.gson.JsonObject;

import java.util.Map;

import org.junit.Before;

import io.objectbox.Box;
import mtbj.app.objectbox.NoteBean;
import mtbj.app.objectbox.ObjectBox;
import mtbj.app.testing.TestSupport;

/** Shared steps of the notes tests: a logged-in user and the drafts box. */
abstract class NotesTest extends TestSupport {
    protected String token;

    @Before
    public void logIn() {
        drafts().removeAll();
        token = loggedIn(PHONE, PASS);
    }

    protected Box<NoteBean> drafts() {
        return ObjectBox.get().boxFor(NoteBean.class);
    }

    protected JsonObject data(String method, String path, Map<String, String> params) {
        return call(method, path, token, params).getAsJsonObject("data");
    }

    protected int addNote(String text) {
        return addNote(token, System.currentTimeMillis(), text, "");
    }
}
