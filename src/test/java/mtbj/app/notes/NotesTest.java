package mtbj.app.notes;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import java.util.Map;

import org.junit.Before;

import io.objectbox.Box;
import mtbj.app.objectbox.NoteBean;
import mtbj.app.objectbox.ObjectBox;
import mtbj.app.testing.AppTest;

/** Shared steps of the notes tests: a logged-in user, notes seeded on the service, drafts, lists and popups. */
abstract class NotesTest extends AppTest {
    protected String token;

    @Before
    public void logIn() {
        drafts().removeAll();
        token = loggedIn("13800000001", "pass123");
    }

    protected Box<NoteBean> drafts() {
        return ObjectBox.get().boxFor(NoteBean.class);
    }

    /** Publishes a note as another client would; returns its id. */
    protected int addNote(String text, long day, String urls) {
        JsonObject r = call("POST", "api/note", token, Map.of("title", day + "", "contents", text, "url", urls));
        return r.getAsJsonObject("data").get("diary_id").getAsInt();
    }

    protected JsonObject data(String method, String path, Map<String, String> params) {
        return call(method, path, token, params).getAsJsonObject("data");
    }

    /** The row at position, laid out. */
    protected View row(View list, int position) {
        elapse(50);
        RecyclerView rcy = (RecyclerView) list;
        rcy.scrollToPosition(position);
        elapse(50);
        return rcy.findViewHolderForAdapterPosition(position).itemView;
    }

    protected int count(View list) {
        return ((RecyclerView) list).getAdapter().getItemCount();
    }

    /** The content of the popup shown last. */
    protected View popup() {
        return shadowOf(app).getLatestPopupWindow().getContentView();
    }
}
