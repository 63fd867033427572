/*
 * Tests the two ways of changing the password from SelectPassAc. The first fills UpdataPassAc
 * field by field, checking the toast for each missing or wrong entry before the correct old
 * password goes through. The second resets the password on ForgetPassPhoneAc with a code sent to
 * the stored phone. Both end at the login screen, and then only the new password logs in.
 */
package mtbj.app.settings;

import static org.junit.Assert.*;

import org.junit.Test;

import mtbj.app.R;
import mtbj.app.testing.TestSupport;
import mtbj.app.ui.SelectPassAc;
import mtbj.app.ui.UpdataPassAc;
import mtbj.app.ui.ac.login.ForgetPassPhoneAc;

/** Changing the login password with the old one or with a code to the stored phone. */
public class PasswordTest extends TestSupport {
    /**
     * The new password both paths set.
     */
    static final String NEW = "newpass1";

    @Test
    public void oldPasswordChangesItAfterEmptyFieldsAreRefused() {
        loggedIn(PHONE, PASS);
        SelectPassAc select = start(SelectPassAc.class);
        tap(select, R.id.tv_pass);
        UpdataPassAc up = follow(UpdataPassAc.class);
        // Each tap fills one more field, and the toast names the next gap in order: old, new,
        // confirm, then the service's rejection of the wrong old password.
        tap(up, R.id.tv_set);
        assertEquals("旧密码不能为空", toast());
        type(up, R.id.et_old_pass, "wrong1");
        tap(up, R.id.tv_set);
        assertEquals("新密码不能为空", toast());
        type(up, R.id.et_new_pass, NEW);
        tap(up, R.id.tv_set);
        assertEquals("请确认密码", toast());
        type(up, R.id.et_pass, NEW);
        tap(up, R.id.tv_set);
        assertEquals("原密码错误", toast());
        // The rejected change starts nothing and keeps the stored session.
        assertNull(nextStarted());
        assertFalse(prefs().getAll().isEmpty());

        // Only the old field is retyped; new and confirm still hold NEW.
        type(up, R.id.et_old_pass, PASS);
        tap(up, R.id.tv_set);
        assertSentToLogin();
        assertEquals(0, login(PHONE, PASS));
        assertEquals(1, login(PHONE, NEW));
    }

    @Test
    public void codeToTheStoredPhoneResetsIt() {
        loggedIn(PHONE, PASS);
        SelectPassAc select = start(SelectPassAc.class);
        tap(select, R.id.tv_phone);
        ForgetPassPhoneAc forget = follow(ForgetPassPhoneAc.class);
        // The stored phone, masked to its first three and last four digits.
        assertEquals("当前手机号：123****8901", text(forget, R.id.tv_phone));
        tap(forget, R.id.tv_get_code);
        type(forget, R.id.et_pass1, NEW);
        type(forget, R.id.et_pass2, NEW);
        // The code is typed last, after the get-code tap made the service send it.
        type(forget, R.id.et_code, server.lastCode(PHONE));
        tap(forget, R.id.tv_set);
        assertSentToLogin();
        assertEquals(0, login(PHONE, PASS));
        assertEquals(1, login(PHONE, NEW));
    }
}
