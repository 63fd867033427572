/*
 * Tests the four-digit privacy lock. Setting it takes two screens and saves it both under
 * loca_pass in the local prefs and on the service. The lock screens compare typed keys with the
 * stored value and open MainActivity on a match. Clearing the lock needs the login password. keys
 * maps each digit character to its keypad button through KEYS and clicks the buttons in order.
 */
package mtbj.app.lock;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;

import java.util.Map;

import mtbj.app.R;
import mtbj.app.testing.TestSupport;
import mtbj.app.ui.CleanYinsiPass;
import mtbj.app.ui.InputPass;
import mtbj.app.ui.InputYinsiPass;
import mtbj.app.ui.SetYinsiPass;
import mtbj.app.ui.SetYinsiPass2;
import mtbj.app.ui.ac.main.MainActivity;

public class PrivacyLockTest extends TestSupport {
    /**
     * Indexed by digit value, so KEYS[c - '0'] is the button for character c; the ids must stay in
     * order from zero to nine.
     */
    private static final int[] KEYS = {R.id.tv_zero, R.id.tv_one, R.id.tv_two, R.id.tv_three, R.id.tv_four,
            R.id.tv_five, R.id.tv_six, R.id.tv_seven, R.id.tv_eight, R.id.tv_nine};

    private void keys(Activity a, String keys) {
        // Only the characters 0 to 9 map to a button; any other character indexes outside the
        // array.
        for (char c : keys.toCharArray()) click(a.findViewById(KEYS[c - '0']));
    }

    private String lockOnService(String token) {
        // Reads the lock as the service holds it in the user's profile; it reads empty after a
        // refused entry or after clearing.
        return profile(token).get("lock_password").getAsString();
    }

    @Test
    public void settingTheLockTwiceStoresItOnTheServiceAndDevice() {
        String token = loggedIn(PHONE, PASS);
        SetYinsiPass first = start(SetYinsiPass.class);
        keys(first, "2580");
        // The first entry is not saved; it travels to the confirm screen as the pass extra.
        Intent next = started(SetYinsiPass2.class);
        assertEquals("2580", next.getStringExtra("pass"));
        assertTrue(first.isFinishing());

        SetYinsiPass2 second = start(SetYinsiPass2.class, next);
        keys(second, "2580");
        assertTrue(second.isFinishing());
        assertEquals("2580", prefs().getString("loca_pass", null));
        assertEquals("2580", lockOnService(token));
    }

    @Test
    public void aDifferentSecondEntryIsRefused() {
        String token = loggedIn(PHONE, PASS);
        SetYinsiPass2 second = start(SetYinsiPass2.class, new Intent(app, SetYinsiPass2.class).putExtra("pass", "2580"));
        // One digit differs, so the screen stays open and neither the device nor the service is
        // written.
        keys(second, "2581");
        assertEquals("两次密码不一致", toast());
        assertFalse(second.isFinishing());
        assertEquals("", prefs().getString("loca_pass", null));
        assertEquals("", lockOnService(token));
    }

    @Test
    public void lockScreenOpensMainOnTheRightKeysOnly() {
        loggedIn(PHONE, PASS);
        prefs().edit().putString("loca_pass", "2580").commit();
        InputYinsiPass lock = start(InputYinsiPass.class, new Intent(app, InputYinsiPass.class).putExtra("toMain", true));
        // Back is ignored while the lock is shown.
        lock.onBackPressed();
        assertFalse(lock.isFinishing());
        keys(lock, "2581");
        assertEquals("密码错误", toast());
        assertFalse(lock.isFinishing());
        assertNull(nextStarted());
        // ll_delete removes the last typed digit, so 2581 becomes 258, and adding 0 gives 2580,
        // which matches.
        click(lock.findViewById(R.id.ll_delete));
        keys(lock, "0");
        started(MainActivity.class);
        assertTrue(lock.isFinishing());
    }

    @Test
    public void clearingTheLockNeedsTheLoginPassword() {
        String token = loggedIn(PHONE, PASS);
        // The lock is set on the service directly and mirrored into prefs, as a login would store
        // it.
        call("POST", "api/user/lock", token, Map.of("password", "2580", "confirm_password", "2580"));
        prefs().edit().putString("loca_pass", "2580").commit();
        CleanYinsiPass clean = start(CleanYinsiPass.class);
        type(clean, R.id.et_pass, "wrong1");
        // A wrong login password leaves the local lock and the screen in place.
        tap(clean, R.id.tv_clean);
        assertEquals("密码错误", toast());
        assertEquals("2580", prefs().getString("loca_pass", null));
        assertNull(nextStarted());

        type(clean, R.id.et_pass, PASS);
        tap(clean, R.id.tv_clean);
        started(MainActivity.class);
        assertEquals("", prefs().getString("loca_pass", null));
        assertEquals("", lockOnService(token));
    }

    @Test
    public void keypadChecksTheStoredLock() {
        loggedIn(PHONE, PASS);
        prefs().edit().putString("loca_pass", "1357").commit();
        InputPass input = start(InputPass.class);
        keys(input, "1358");
        assertEquals("密码错误", toast());
        assertFalse(input.isFinishing());
        // The same delete-and-retype path: 1358 loses its last digit and 7 makes 1357.
        click(input.findViewById(R.id.ll_delete));
        keys(input, "7");
        started(MainActivity.class);
        assertTrue(input.isFinishing());
    }
}
