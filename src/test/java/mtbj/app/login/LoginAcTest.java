/*
 * Tests SMS login: the code request with its 60-second countdown, login of a registered phone, the
 * route to the lock when the service holds a lock password, the first-password step for an unknown
 * phone, and the checks that refuse input before anything is sent. getCode fills the code field by
 * asking the test server for the last code it sent to that phone.
 */
package mtbj.app.login;

import static org.junit.Assert.*;

import android.widget.TextView;

import org.junit.Test;

import java.util.Map;

import mtbj.app.R;
import mtbj.app.testing.TestSupport;
import mtbj.app.ui.InputYinsiPass;
import mtbj.app.ui.SetPassAc;
import mtbj.app.ui.ac.login.LoginAc;
import mtbj.app.ui.ac.main.MainActivity;

/** SMS login, and the first password after a new phone's SMS login. */
public class LoginAcTest extends TestSupport {
    /**
     * Set by getCode or by refusalsSendNothing and read by the test steps that follow.
     */
    private LoginAc login;

    /** Ticks the agreement, asks for a code to the phone and types the code the service sent. */
    private void getCode(String phone) {
        login = start(LoginAc.class);
        tap(login, R.id.cb_check);
        type(login, R.id.et_mobile, phone);
        tap(login, R.id.tv_get_code);
        type(login, R.id.et_code, server.lastCode(phone));
    }

    @Test
    public void existingUserLogsInWithCodeAfterCountdownStarts() {
        String uid = register(PHONE, PASS).get("user_id").getAsString();
        getCode(PHONE);
        assertEquals("验证码已发送", toast());
        TextView getCode = login.findViewById(R.id.tv_get_code);
        // During the countdown the button shows the seconds left, counts down by one each second
        // and cannot be clicked.
        assertEquals("60 S", getCode.getText().toString());
        assertFalse(getCode.isClickable());
        elapse(1000);
        assertEquals("59 S", getCode.getText().toString());

        tap(login, R.id.tv_login);
        assertEquals(PHONE, prefs().getString("mobile", null));
        assertEquals(uid, prefs().getString("uid", null));
        assertEquals("", prefs().getString("loca_pass", null));
        assertEquals(PHONE, profile(prefs().getString("token", "")).get("phone_number").getAsString());
        started(MainActivity.class);
        assertTrue(login.isFinishing());

        // After the full minute the button returns to its idle label and can be clicked again,
        // even though the activity is finishing.
        elapse(60_000);
        assertEquals("获取验证码", getCode.getText().toString());
        assertTrue(getCode.isClickable());
    }

    @Test
    public void lockedUserIsSentToTheLock() {
        String token = register(PHONE, PASS).get("token").getAsString();
        call("POST", "api/user/lock", token, Map.of("password", "2580", "confirm_password", "2580"));
        getCode(PHONE);
        tap(login, R.id.tv_login);
        // The lock from the service is copied into loca_pass, and the lock screen opens with
        // toMain set.
        assertEquals("2580", prefs().getString("loca_pass", null));
        assertTrue(started(InputYinsiPass.class).getBooleanExtra("toMain", false));
    }

    @Test
    public void newPhoneSetsItsFirstPasswordThenLogsInWithIt() {
        getCode(PHONE);
        tap(login, R.id.tv_login);
        // An unknown phone goes to SetPassAc. Only the mobile is stored, there is no token yet,
        // and the login screen stays open.
        SetPassAc set = follow(SetPassAc.class);
        assertEquals(PHONE, prefs().getString("mobile", null));
        assertFalse(prefs().contains("token"));
        assertFalse(login.isFinishing());

        type(set, R.id.et_pass1, "first1");
        type(set, R.id.et_pass2, "first1");
        tap(set, R.id.tv_set);
        assertEquals(PHONE, profile(prefs().getString("token", "")).get("phone_number").getAsString());
        // This phone is the only account the test creates, and it is expected to get uid "1".
        assertEquals("1", prefs().getString("uid", null));
        started(MainActivity.class);
        assertEquals(1, login(PHONE, "first1"));
    }

    @Test
    public void refusalsSendNothing() {
        login = start(LoginAc.class);
        type(login, R.id.et_mobile, PHONE);
        type(login, R.id.et_code, "123456");
        tap(login, R.id.tv_login);
        // Without the agreement ticked, login is refused before the fields are checked.
        assertEquals("请先阅读并同意用户协议和隐私政策", toast());

        tap(login, R.id.cb_check);
        // A ten-digit number is refused for a code request: no code reaches the server and no
        // countdown starts.
        type(login, R.id.et_mobile, "1380013800");
        tap(login, R.id.tv_get_code);
        assertNull(server.lastCode("1380013800"));
        assertEquals("获取验证码", text(login, R.id.tv_get_code));
        tap(login, R.id.tv_login);
        assertEquals("请输入正确的手机号", toast());

        type(login, R.id.et_mobile, PHONE);
        type(login, R.id.et_code, "");
        tap(login, R.id.tv_login);
        assertEquals("请输入验证码", toast());

        // A code the service did not send: its message, nothing stored, no screen.
        type(login, R.id.et_code, "000000");
        tap(login, R.id.tv_login);
        assertEquals("验证码错误", toast());
        // The service rejects the code, so the prefs stay empty.
        assertTrue(prefs().getAll().isEmpty());
        assertNull(nextStarted());
        assertFalse(login.isFinishing());
    }
}
