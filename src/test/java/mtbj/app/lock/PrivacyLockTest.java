package mtbj.app.lock;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;

import java.util.Map;

import mtbj.app.R;
import mtbj.app.testing.AppTest;
import mtbj.app.ui.CleanYinsiPass;
import mtbj.app.ui.InputPass;
import mtbj.app.ui.InputYinsiPass;
import mtbj.app.ui.SetYinsiPass;
import mtbj.app.ui.SetYinsiPass2;
import mtbj.app.ui.ac.main.MainActivity;

public class PrivacyLockTest extends AppTest {
    private static final int[] KEYS = {R.id.tv_zero, R.id.tv_one, R.id.tv_two, R.id.tv_three, R.id.tv_four,
            R.id.tv_five, R.id.tv_six, R.id.tv_seven, R.id.tv_eight, R.id.tv_nine};

    private void type(Activity a, String keys) {
        for (char c : keys.toCharArray()) click(a.findViewById(KEYS[c - '0']));
    }

    private String lockOnService(String token) {
        return call("GET", "api/user", token, Map.of()).getAsJsonObject("data").get("lock_password").getAsString();
    }

    private void assertStarted(Class<?> type) {
        assertEquals(type.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void settingTheLockTwiceStoresItOnTheServiceAndDevice() {
        String token = loggedIn("13800000001", "pass123");
        SetYinsiPass first = start(SetYinsiPass.class);
        type(first, "2580");
        Intent next = nextStarted();
        assertEquals(SetYinsiPass2.class.getName(), next.getComponent().getClassName());
        assertEquals("2580", next.getStringExtra("pass"));
        assertTrue(first.isFinishing());

        SetYinsiPass2 second = start(SetYinsiPass2.class, next);
        type(second, "2580");
        assertTrue(second.isFinishing());
        assertEquals("2580", prefs().getString("loca_pass", null));
        assertEquals("2580", lockOnService(token));
    }

    @Test
    public void aDifferentSecondEntryIsRefused() {
        String token = loggedIn("13800000002", "pass123");
        SetYinsiPass2 second = start(SetYinsiPass2.class, new Intent(app, SetYinsiPass2.class).putExtra("pass", "2580"));
        type(second, "2581");
        assertEquals("两次密码不一致", toast());
        assertFalse(second.isFinishing());
        assertEquals("", prefs().getString("loca_pass", null));
        assertEquals("", lockOnService(token));
    }

    @Test
    public void lockScreenOpensMainOnTheRightKeysOnly() {
        loggedIn("13800000003", "pass123");
        prefs().edit().putString("loca_pass", "2580").commit();
        InputYinsiPass lock = start(InputYinsiPass.class, new Intent(app, InputYinsiPass.class).putExtra("toMain", true));
        lock.onBackPressed();
        assertFalse(lock.isFinishing());
        type(lock, "2581");
        assertEquals("密码错误", toast());
        assertFalse(lock.isFinishing());
        assertNull(nextStarted());
        click(lock.findViewById(R.id.ll_delete));
        type(lock, "0");
        assertStarted(MainActivity.class);
        assertTrue(lock.isFinishing());
    }

    @Test
    public void clearingTheLockNeedsTheLoginPassword() {
        String token = loggedIn("13800000004", "pass123");
        call("POST", "api/user/lock", token, Map.of("password", "2580", "confirm_password", "2580"));
        prefs().edit().putString("loca_pass", "2580").commit();
        CleanYinsiPass clean = start(CleanYinsiPass.class);
        android.widget.EditText pass = clean.findViewById(R.id.et_pass);
        pass.setText("wrong1");
        click(clean.findViewById(R.id.tv_clean));
        assertEquals("密码错误", toast());
        assertEquals("2580", prefs().getString("loca_pass", null));
        assertNull(nextStarted());

        pass.setText("pass123");
        click(clean.findViewById(R.id.tv_clean));
        assertStarted(MainActivity.class);
        assertEquals("", prefs().getString("loca_pass", null));
        assertEquals("", lockOnService(token));
    }

    @Test
    public void keypadChecksTheStoredLock() {
        loggedIn("13800000005", "pass123");
        prefs().edit().putString("loca_pass", "1357").commit();
        InputPass input = start(InputPass.class);
        type(input, "1358");
        assertEquals("密码错误", toast());
        assertFalse(input.isFinishing());
        click(input.findViewById(R.id.ll_delete));
        type(input, "7");
        assertStarted(MainActivity.class);
        assertTrue(input.isFinishing());
    }
}
