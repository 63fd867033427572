package mtbj.app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import java.util.Map;

import mtbj.app.testing.AppTest;
import mtbj.app.ui.ac.login.LoginAc;

/** Shared steps of the settings tests: a logged-in user and the screens the app opens next. */
abstract class SettingsTest extends AppTest {
    static final String PHONE = "12345678901", PASS = "pass123";

    /** Starts the activity the app started last, which must be of this type. */
    <T extends Activity> T follow(Class<T> type) {
        Intent next = nextStarted();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return start(type, next);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    void tap(Activity a, int id) {
        click(a.findViewById(id));
    }

    JsonObject profile(String token) {
        return call("GET", "api/user", token, Map.of()).getAsJsonObject("data");
    }

    /** The service's answer code to a password login. */
    int login(String phone, String password) {
        return call("POST", "api/login/password", null, Map.of("mobile", phone, "password", password))
                .get("code").getAsInt();
    }

    /** The session is wiped and the login screen opened. */
    void assertSentToLogin() {
        assertTrue(prefs().getAll().isEmpty());
        assertEquals(LoginAc.class.getName(), nextStarted().getComponent().getClassName());
    }
}
