/*
 * Tests the account screens reached from SetAc. The phone change runs through two screens, each
 * confirmed with the SMS code the service last sent to that number. Without the service, the phone
 * row opens nothing. Cancelling the account ends it on the service, while the back button leaves
 * without touching the session. Each test checks the outcome by logging in against the service
 * directly.
 */
package mtbj.app.settings;

import static org.junit.Assert.*;

import org.junit.Test;

import java.util.Map;

import mtbj.app.R;
import mtbj.app.testing.TestSupport;
import mtbj.app.ui.CancellationAc;
import mtbj.app.ui.SetAc;
import mtbj.app.ui.UpdataPhone1Ac;
import mtbj.app.ui.UpdataPhone2Ac;

/** Changing the phone number and cancelling the account. */
public class AccountTest extends TestSupport {
    /**
     * A second number the phone change moves to, different from PHONE.
     */
    static final String NEW_PHONE = "13900001111";

    @Test
    public void phoneChangeMovesTheLoginToTheNewPhone() {
        loggedIn(PHONE, PASS);
        SetAc set = start(SetAc.class);
        tap(set, R.id.rl_updata_phone);
        UpdataPhone1Ac one = follow(UpdataPhone1Ac.class);
        // The current phone is masked to its first three and last four digits.
        assertEquals("当前手机号：123****8901", text(one, R.id.tv_phone));
        tap(one, R.id.tv_get_code);
        // The code is read from the service only after the tap that requested it.
        type(one, R.id.et_code, server.lastCode(PHONE));
        tap(one, R.id.tv_next);
        assertTrue(one.isFinishing());

        UpdataPhone2Ac two = follow(UpdataPhone2Ac.class);
        type(two, R.id.et_phone, NEW_PHONE);
        tap(two, R.id.tv_get_code);
        type(two, R.id.et_code, server.lastCode(NEW_PHONE));
        tap(two, R.id.tv_commit);
        assertTrue(two.isFinishing());
        // login is expected to give 1 for the new phone and 0 for the old one, since the account
        // moved.
        assertEquals(1, login(NEW_PHONE, PASS));
        assertEquals(0, login(PHONE, PASS));
    }

    @Test
    public void phoneChangeDoesNotOpenWithoutTheProfileWhenOffline() {
        loggedIn(PHONE, PASS);
        // The server stops before SetAc starts, so the profile never loads and the phone row
        // starts nothing.
        server.stop();
        tap(start(SetAc.class), R.id.rl_updata_phone);
        assertNull(nextStarted());
    }

    @Test
    public void cancellationRemovesTheAccountAndBackOnlyLeaves() {
        String token = loggedIn(PHONE, PASS);
        CancellationAc cancel = start(CancellationAc.class);
        // Back finishes the screen, starts nothing and leaves the stored token as it was.
        tap(cancel, R.id.tv_back);
        assertTrue(cancel.isFinishing());
        assertNull(nextStarted());
        assertEquals(token, prefs().getString("token", null));

        cancel = start(CancellationAc.class);
        tap(cancel, R.id.tv_cancel);
        assertSentToLogin();
        assertEquals(0, login(PHONE, PASS));
        // After cancellation the old token's profile call answers with code 2.
        assertEquals(2, call("GET", "api/user", token, Map.of()).get("code").getAsInt());
    }
}
