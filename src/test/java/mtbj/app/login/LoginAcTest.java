package mtbj.app.login;

import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;

import java.util.Map;

import mtbj.app.R;
import mtbj.app.testing.AppTest;
import mtbj.app.ui.AgreenMentAc;
import mtbj.app.ui.InputYinsiPass;
import mtbj.app.ui.SetPassAc;
import mtbj.app.ui.ac.login.AccountPassLoginAc;
import mtbj.app.ui.ac.login.LoginAc;
import mtbj.app.ui.ac.main.MainActivity;

/** Job 4 (SMS login) and job 5 (first password after a new phone's SMS login). */
public class LoginAcTest extends AppTest {
    static final String PHONE = "13800138000";

    private LoginAc login;

    private TextView view(int id) {
        return login.findViewById(id);
    }

    private void type(int id, String text) {
        ((EditText) view(id)).setText(text);
    }

    /** Ticks the agreement, asks for a code to the phone and types the code the service sent. */
    private void getCode(String phone) {
        login = start(LoginAc.class);
        click(view(R.id.cb_check));
        type(R.id.et_mobile, phone);
        click(view(R.id.tv_get_code));
        type(R.id.et_code, server.lastCode(phone));
    }

    @Test
    public void existingUserLogsInWithCodeAfterCountdownStarts() {
        String uid = register(PHONE, "pass123").get("user_id").getAsString();
        getCode(PHONE);
        assertEquals("验证码已发送", toast());
        TextView getCode = view(R.id.tv_get_code);
        assertEquals("60 S", getCode.getText().toString());
        assertFalse(getCode.isClickable());
        elapse(1000);
        assertEquals("59 S", getCode.getText().toString());

        click(view(R.id.tv_login));
        assertEquals(PHONE, prefs().getString("mobile", null));
        assertEquals(uid, prefs().getString("uid", null));
        assertEquals("", prefs().getString("loca_pass", null));
        String token = prefs().getString("token", "");
        assertEquals(PHONE, call("GET", "api/user", token, Map.of()).getAsJsonObject("data")
                .get("phone_number").getAsString());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(login.isFinishing());

        elapse(60_000);
        assertEquals("获取验证码", getCode.getText().toString());
        assertTrue(getCode.isClickable());
    }

    @Test
    public void lockedUserIsSentToTheLock() {
        String token = register(PHONE, "pass123").get("token").getAsString();
        call("POST", "api/user/lock", token, Map.of("password", "2580", "confirm_password", "2580"));
        getCode(PHONE);
        click(view(R.id.tv_login));
        assertEquals("2580", prefs().getString("loca_pass", null));
        Intent next = nextStarted();
        assertEquals(InputYinsiPass.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("toMain", false));
    }

    @Test
    public void newPhoneSetsItsFirstPasswordThenLogsInWithIt() {
        getCode(PHONE);
        click(view(R.id.tv_login));
        Intent next = nextStarted();
        assertEquals(SetPassAc.class.getName(), next.getComponent().getClassName());
        assertEquals(PHONE, prefs().getString("mobile", null));
        assertFalse(prefs().contains("token"));
        assertFalse(login.isFinishing());

        SetPassAc set = start(SetPassAc.class, next);
        ((EditText) set.findViewById(R.id.et_pass1)).setText("first1");
        ((EditText) set.findViewById(R.id.et_pass2)).setText("first1");
        click(set.findViewById(R.id.tv_set));
        String token = prefs().getString("token", "");
        assertEquals(PHONE, call("GET", "api/user", token, Map.of()).getAsJsonObject("data")
                .get("phone_number").getAsString());
        assertEquals("1", prefs().getString("uid", null));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(1, call("POST", "api/login/password", null,
                Map.of("mobile", PHONE, "password", "first1")).get("code").getAsInt());
    }

    @Test
    public void refusalsSendNothing() {
        login = start(LoginAc.class);
        type(R.id.et_mobile, PHONE);
        type(R.id.et_code, "123456");
        click(view(R.id.tv_login));
        assertEquals("请先阅读并同意用户协议和隐私政策", toast());

        click(view(R.id.cb_check));
        type(R.id.et_mobile, "1380013800");
        click(view(R.id.tv_get_code));
        assertNull(server.lastCode("1380013800"));
        assertEquals("获取验证码", view(R.id.tv_get_code).getText().toString());
        click(view(R.id.tv_login));
        assertEquals("请输入正确的手机号", toast());

        type(R.id.et_mobile, PHONE);
        type(R.id.et_code, "");
        click(view(R.id.tv_login));
        assertEquals("请输入验证码", toast());

        // A code the service did not send: its message, nothing stored, no screen.
        type(R.id.et_code, "000000");
        click(view(R.id.tv_login));
        assertEquals("验证码错误", toast());
        assertTrue(prefs().getAll().isEmpty());
        assertNull(nextStarted());
        assertFalse(login.isFinishing());
    }

    @Test
    public void linksOpenPasswordLoginAndAgreements() {
        login = start(LoginAc.class);
        click(view(R.id.tv_user));
        Intent next = nextStarted();
        assertEquals(AgreenMentAc.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("type", 0));
        click(view(R.id.tv_yinsi));
        assertEquals(1, nextStarted().getIntExtra("type", 0));
        click(view(R.id.tv_acount_pass_login));
        assertEquals(AccountPassLoginAc.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(login.isFinishing());
    }
}
