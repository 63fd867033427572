package mtbj.app.http;

import static org.junit.Assert.*;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import org.junit.Test;

import java.util.concurrent.atomic.AtomicReference;

import mtbj.app.http.api.GetCodeApi;
import mtbj.app.http.api.GetUserApi;
import mtbj.app.http.api.LoginApi;
import mtbj.app.testing.AppTest;
import mtbj.app.ui.ac.login.LoginAc;

/** Issue 3: the app's request classes through the HTTP library replacement against the service. */
public class RequestsTest extends AppTest {
    static final String PHONE = "13600136000";

    @Test
    public void logsInAndReadsTheProfileBack() {
        register(PHONE, "pass123");
        LoginAc a = start(LoginAc.class);
        EasyHttp.post(a).api(new GetCodeApi().setMobile(PHONE)).request(new HttpCallback<GetCodeApi.Bean>(a) {
        });
        settle();
        AtomicReference<LoginApi.DataBean> login = new AtomicReference<>();
        EasyHttp.post(a).api(new LoginApi().setMobile(PHONE).setCaptcha(server.lastCode(PHONE)))
                .request(new HttpCallback<LoginApi.Bean>(a) {
                    @Override
                    public void onSucceed(LoginApi.Bean bean) {
                        login.set(bean.getData());
                    }
                });
        settle();
        assertFalse(login.get().isIs_newUser());
        // The library sends the stored token with every request.
        prefs().edit().putString("token", login.get().getToken()).commit();
        AtomicReference<GetUserApi.Bean> user = new AtomicReference<>();
        EasyHttp.get(a).api(new GetUserApi()).request(new HttpCallback<GetUserApi.Bean>(a) {
            @Override
            public void onSucceed(GetUserApi.Bean bean) {
                user.set(bean);
            }
        });
        settle();
        assertEquals(1, user.get().getCode());
        assertEquals(PHONE, user.get().getData().phone_number);
        assertEquals("用户6000", user.get().getData().nickname);
    }
}
