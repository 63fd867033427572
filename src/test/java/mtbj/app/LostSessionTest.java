package mtbj.app;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;

import java.util.List;

import org.junit.Test;

import mtbj.app.testing.TestSupport;
import mtbj.app.ui.SetAc;
import mtbj.app.ui.ac.login.LoginAc;
import mtbj.app.ui.ac.main.MainActivity;
import mtbj.app.ui.ac.main.NoteDetailAc;
import mtbj.app.ui.ac.usercenter.DateAc;
import mtbj.app.ui.ac.usercenter.HuishouAc;
import mtbj.app.ui.ac.usercenter.MessageAc;

/** Code 2: the service refused the stored token, so each screen that loads on start clears the session and opens LoginAc. */
public class LostSessionTest extends TestSupport {

    @Test
    public void everyLoadingScreenClearsTheSessionAndOpensLogin() {
        for (Class<? extends Activity> screen : List.of(NoteDetailAc.class, DateAc.class, MessageAc.class,
                HuishouAc.class, SetAc.class, MainActivity.class)) {
            prefs().edit().putString("token", "stale").putString("uid", "7").commit();
            start(screen, new Intent(app, screen).putExtra("id", 1).putExtra("type", 1));
            assertTrue(screen.getSimpleName(), prefs().getAll().isEmpty());
            assertEquals(screen.getSimpleName(), LoginAc.class.getName(), nextStarted().getComponent().getClassName());
            while (nextStarted() != null) ; // a screen with several requests opens LoginAc once for each
        }
    }
}
