package mtbj.app.login;

import static org.junit.Assert.*;

import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;

import java.util.Map;

import mtbj.app.R;
import mtbj.app.testing.AppTest;
import mtbj.app.ui.ac.login.ForgetPassAc;

/** Job 7: reset a forgotten password with a code sent to the typed phone. */
public class ForgetPassAcTest extends AppTest {
    static final String PHONE = "13700137000";

    private ForgetPassAc forget;

    private TextView view(int id) {
        return forget.findViewById(id);
    }

    private void type(int id, String text) {
        ((EditText) view(id)).setText(text);
    }

    private int passwordLogin(String password) {
        return call("POST", "api/login/password", null, Map.of("mobile", PHONE, "password", password))
                .get("code").getAsInt();
    }

    private void askCode() {
        forget = start(ForgetPassAc.class);
        type(R.id.et_phone, PHONE);
        click(view(R.id.tv_get_code));
    }

    @Test
    public void newPasswordReplacesTheOldOne() {
        register(PHONE, "old111");
        askCode();
        assertEquals("验证码已发送", toast());
        assertEquals("60 S", view(R.id.tv_get_code).getText().toString());
        type(R.id.et_code, server.lastCode(PHONE));
        type(R.id.et_pass1, "new222");
        type(R.id.et_pass2, "new222");
        click(view(R.id.tv_commit));
        assertTrue(forget.isFinishing());
        assertEquals(0, passwordLogin("old111"));
        assertEquals(1, passwordLogin("new222"));
        elapse(60_000);
        assertEquals("获取验证码", view(R.id.tv_get_code).getText().toString());
    }

    @Test
    public void refusedResetKeepsTheScreenAndTheOldPassword() {
        register(PHONE, "old111");
        askCode();
        type(R.id.et_code, server.lastCode(PHONE));
        type(R.id.et_pass1, "new222");
        type(R.id.et_pass2, "new333");
        click(view(R.id.tv_commit));
        assertEquals("两次密码不一致", toast());
        type(R.id.et_code, "000000");
        type(R.id.et_pass2, "new222");
        click(view(R.id.tv_commit));
        assertEquals("验证码错误", toast());
        assertFalse(forget.isFinishing());
        assertEquals(1, passwordLogin("old111"));
    }
}
