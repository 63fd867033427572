/*
 * Tests resetting a forgotten password. resetPassword registers the phone with an old password,
 * asks for a code, and types the code the test server last sent to that phone. It then types both
 * new entries and commits. Each outcome is judged by logging in afterwards with the old and the
 * new password.
 */
package mtbj.app.login;

import static org.junit.Assert.*;

import org.junit.Test;

import mtbj.app.R;
import mtbj.app.testing.TestSupport;
import mtbj.app.ui.ac.login.ForgetPassAc;

/** Reset a forgotten password with a code sent to the typed phone. */
public class ForgetPassAcTest extends TestSupport {
    /**
     * Set by resetPassword so each test can check the screen afterwards.
     */
    private ForgetPassAc forget;

    private void resetPassword(String pass1, String pass2) {
        register(PHONE, "old111");
        forget = start(ForgetPassAc.class);
        type(forget, R.id.et_phone, PHONE);
        tap(forget, R.id.tv_get_code);
        type(forget, R.id.et_code, server.lastCode(PHONE));
        type(forget, R.id.et_pass1, pass1);
        type(forget, R.id.et_pass2, pass2);
        tap(forget, R.id.tv_commit);
    }

    @Test
    public void newPasswordReplacesTheOldOne() {
        resetPassword("new222", "new222");
        assertTrue(forget.isFinishing());
        assertEquals(0, login(PHONE, "old111"));
        assertEquals(1, login(PHONE, "new222"));
    }

    @Test
    public void differentRepeatKeepsTheScreenAndTheOldPassword() {
        resetPassword("new222", "new333");
        assertEquals("两次密码不一致", toast());
        assertFalse(forget.isFinishing());
        assertEquals(1, login(PHONE, "old111"));
    }
}
