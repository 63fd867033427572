package mtbj.app.browse;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;

import mtbj.app.ui.ac.login.LoginAc;
import mtbj.app.ui.ac.main.NoteDetailAc;
import mtbj.app.ui.ac.usercenter.DateAc;
import mtbj.app.ui.ac.usercenter.HuishouAc;
import mtbj.app.ui.ac.usercenter.MessageAc;

/** Code 2 on the browse screens: the service refused the stored token, so the session is cleared and LoginAc opens. */
public class LostSessionTest extends BrowseTest {

    @Test
    public void everyBrowseScreenClearsTheSessionAndOpensLogin() {
        for (Class<? extends Activity> screen : java.util.List.of(NoteDetailAc.class, DateAc.class, MessageAc.class, HuishouAc.class)) {
            prefs().edit().putString("token", "stale").putString("uid", "7").commit();
            start(screen, new Intent(app, screen).putExtra("id", 1).putExtra("type", 1));
            assertFalse(screen.getSimpleName(), prefs().contains("token"));
            assertEquals(screen.getSimpleName(), LoginAc.class.getName(), nextStarted().getComponent().getClassName());
        }
    }
}
