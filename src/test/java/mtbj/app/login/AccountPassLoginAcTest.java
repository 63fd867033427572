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
import mtbj.app.ui.ac.login.AccountPassLoginAc;
import mtbj.app.ui.ac.login.ForgetPassAc;
import mtbj.app.ui.ac.login.LoginAc;
import mtbj.app.ui.ac.main.MainActivity;

/** Job 6: log in with phone and password. */
public class AccountPassLoginAcTest extends AppTest {
    static final String PHONE = "13900139000";

    private AccountPassLoginAc login;

    private TextView view(int id) {
        return login.findViewById(id);
    }

    private void enter(String phone, String password) {
        ((EditText) view(R.id.et_phone)).setText(phone);
        ((EditText) view(R.id.et_code)).setText(password);
        click(view(R.id.tv_login));
    }

    @Test
    public void rightPasswordStoresTheSessionAndOpensMain() {
        String uid = register(PHONE, "pass123").get("user_id").getAsString();
        login = start(AccountPassLoginAc.class);
        click(view(R.id.cb_check));
        enter(PHONE, "pass123");
        assertEquals(PHONE, prefs().getString("mobile", null));
        assertEquals(uid, prefs().getString("uid", null));
        assertEquals("", prefs().getString("loca_pass", null));
        String token = prefs().getString("token", "");
        assertEquals(1, call("GET", "api/user", token, Map.of()).get("code").getAsInt());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void lockedUserIsSentToTheLock() {
        String token = register(PHONE, "pass123").get("token").getAsString();
        call("POST", "api/user/lock", token, Map.of("password", "1357", "confirm_password", "1357"));
        login = start(AccountPassLoginAc.class);
        click(view(R.id.cb_check));
        enter(PHONE, "pass123");
        assertEquals("1357", prefs().getString("loca_pass", null));
        Intent next = nextStarted();
        assertEquals(InputYinsiPass.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("toMain", false));
    }

    @Test
    public void refusalsStoreNothing() {
        register(PHONE, "pass123");
        login = start(AccountPassLoginAc.class);
        enter(PHONE, "pass123");
        assertEquals("请先阅读并同意用户协议和隐私政策", toast());
        click(view(R.id.cb_check));
        enter("1390013900", "pass123");
        assertEquals("请输入正确的手机号", toast());
        enter(PHONE, "wrong");
        assertEquals("账号或密码错误", toast());
        assertTrue(prefs().getAll().isEmpty());
        assertNull(nextStarted());
        assertFalse(login.isFinishing());
    }

    @Test
    public void linksOpenSmsLoginForgetPasswordAndAgreements() {
        login = start(AccountPassLoginAc.class);
        click(view(R.id.tv_forget_pass));
        assertEquals(ForgetPassAc.class.getName(), nextStarted().getComponent().getClassName());
        click(view(R.id.tv_yinsi));
        Intent next = nextStarted();
        assertEquals(AgreenMentAc.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("type", 0));
        click(view(R.id.tv_user));
        assertEquals(2, nextStarted().getIntExtra("type", 0));
        assertFalse(login.isFinishing());
        click(view(R.id.tv_acount_pass_login));
        assertEquals(LoginAc.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(login.isFinishing());
    }
}
