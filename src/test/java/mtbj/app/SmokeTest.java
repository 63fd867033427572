package mtbj.app;

import static org.junit.Assert.*;

import org.junit.Test;

import mtbj.app.testing.AppTest;
import mtbj.app.ui.ac.login.LoginAc;

public class SmokeTest extends AppTest {
    @Test
    public void loginScreenOpens() {
        LoginAc a = start(LoginAc.class);
        assertNotNull(a.findViewById(R.id.tv_login));
    }
}
