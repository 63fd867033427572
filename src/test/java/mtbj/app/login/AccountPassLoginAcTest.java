/*
 * Tests password login, reached from the SMS login screen. With the agreement ticked, the right
 * phone and password store mobile, uid, an empty local lock and a working token, then open
 * MainActivity. The links test checks where each link leads, and that only the switch back to SMS
 * login finishes the screen.
 */
package mtbj.app.login;

import static org.junit.Assert.*;

import org.junit.Test;

import mtbj.app.R;
import mtbj.app.testing.TestSupport;
import mtbj.app.ui.AgreenMentAc;
import mtbj.app.ui.ac.login.AccountPassLoginAc;
import mtbj.app.ui.ac.login.ForgetPassAc;
import mtbj.app.ui.ac.login.LoginAc;
import mtbj.app.ui.ac.main.MainActivity;

/** Log in with phone and password (the refusals and the lock route are LoginAcTest's, in LoginAc's copy). */
public class AccountPassLoginAcTest extends TestSupport {

    @Test
    public void rightPasswordStoresTheSessionAndOpensMain() {
        String uid = register(PHONE, PASS).get("user_id").getAsString();
        // Switching login modes finishes the SMS screen; follow then picks up the password screen
        // that was started.
        LoginAc sms = start(LoginAc.class);
        tap(sms, R.id.tv_acount_pass_login);
        assertTrue(sms.isFinishing());
        AccountPassLoginAc login = follow(AccountPassLoginAc.class);
        tap(login, R.id.cb_check);
        type(login, R.id.et_phone, PHONE);
        // In this layout the password field has the id et_code.
        type(login, R.id.et_code, PASS);
        tap(login, R.id.tv_login);
        assertEquals(PHONE, prefs().getString("mobile", null));
        assertEquals(uid, prefs().getString("uid", null));
        assertEquals("", prefs().getString("loca_pass", null));
        // The stored token is proven valid by fetching the profile with it.
        assertEquals(PHONE, profile(prefs().getString("token", "")).get("phone_number").getAsString());
        started(MainActivity.class);
        assertTrue(login.isFinishing());
    }

    @Test
    public void linksOpenSmsLoginForgetPasswordAndAgreements() {
        AccountPassLoginAc login = start(AccountPassLoginAc.class);
        tap(login, R.id.tv_forget_pass);
        started(ForgetPassAc.class);
        tap(login, R.id.tv_yinsi);
        // The privacy policy opens agreement type 1 and the user agreement opens type 2.
        assertEquals(1, started(AgreenMentAc.class).getIntExtra("type", 0));
        tap(login, R.id.tv_user);
        assertEquals(2, started(AgreenMentAc.class).getIntExtra("type", 0));
        assertFalse(login.isFinishing());
        tap(login, R.id.tv_acount_pass_login);
        started(LoginAc.class);
        assertTrue(login.isFinishing());
    }
}
