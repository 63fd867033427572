package mtbj.app.testing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import java.util.Map;

import mtbj.app.ui.ac.login.LoginAc;

/** Steps the area tests share: screens the app opens, views, list rows, popups and service look-ups. */
public abstract class TestSupport extends AppTest {
    protected static final String PHONE = "12345678901", PASS = "pass123";

    /** The next activity the app started, which must be of this type. */
    protected Intent started(Class<?> type) {
        Intent next = nextStarted();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Starts the activity the app started next, which must be of this type. */
    protected <T extends Activity> T follow(Class<T> type) {
        return start(type, started(type));
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    protected static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    protected void tap(Activity a, int id) {
        click(a.findViewById(id));
    }

    /** The row at position of a RecyclerView, laid out. */
    protected View row(View list, int position) {
        elapse(50);
        ((RecyclerView) list).scrollToPosition(position);
        elapse(50);
        return ((RecyclerView) list).findViewHolderForAdapterPosition(position).itemView;
    }

    protected static int count(View list) {
        return ((RecyclerView) list).getAdapter().getItemCount();
    }

    /** The content of the popup shown last. */
    protected View popup() {
        return shadowOf(app).getLatestPopupWindow().getContentView();
    }

    protected void popupClick(int id) {
        click(popup().findViewById(id));
    }

    /** Publishes a note as another client would; returns its id. */
    protected int addNote(String token, long day, String text, String urls) {
        return call("POST", "api/note", token, Map.of("title", day + "", "contents", text, "url", urls))
                .getAsJsonObject("data").get("diary_id").getAsInt();
    }

    protected JsonObject profile(String token) {
        return call("GET", "api/user", token, Map.of()).getAsJsonObject("data");
    }

    /** The service's answer code to a password login. */
    protected int login(String phone, String password) {
        return call("POST", "api/login/password", null, Map.of("mobile", phone, "password", password))
                .get("code").getAsInt();
    }

    /** The session is wiped and the login screen opened. */
    protected void assertSentToLogin() {
        assertTrue(prefs().getAll().isEmpty());
        started(LoginAc.class);
    }
}
