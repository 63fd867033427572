package mtbj.app.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hjq.http.EasyConfig;

import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.NotesServer;

/**
 * Base of the app's tests: the app runs under Robolectric against the notes-service replacement,
 * started in-process on a free loopback port for each test.
 */
@RunWith(AppTestRunner.class)
public abstract class AppTest {
    protected NotesServer server;
    protected Application app;

    @Before
    public void startServer() {
        server = NotesServer.start(0);
        System.setProperty("notes.host", server.baseUrl());
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopServer() {
        await(() -> idleHttp(), 10_000);
        server.stop();
    }

    protected SharedPreferences prefs() {
        return app.getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    /** Runs the main looper and waits until every HTTP call has answered and the condition holds. */
    protected void await(BooleanSupplier condition) {
        await(condition, 10_000);
    }

    private void await(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (idleHttp() && condition.getAsBoolean()) {
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for every HTTP call the app has sent to answer, and runs their callbacks. */
    protected void settle() {
        await(() -> true);
    }

    private static boolean idleHttp() {
        OkHttpClient c = EasyConfig.getClient();
        return c.dispatcher().runningCallsCount() == 0 && c.dispatcher().queuedCallsCount() == 0;
    }

    /** Moves the main looper's clock on, running what falls due. */
    protected void elapse(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    protected <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(app, type));
    }

    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        settle();
        return c.get();
    }

    /** The next activity the app started, or null. */
    protected Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    protected String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected void click(View v) {
        v.performClick();
        settle();
    }

    /** Calls the service directly (as another client would); returns the answer's envelope. */
    protected JsonObject call(String method, String path, String token, Map<String, String> params) {
        try {
            HttpUrl.Builder url = HttpUrl.get(server.baseUrl() + path).newBuilder();
            FormBody.Builder body = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (method.equals("GET")) url.addQueryParameter(e.getKey(), e.getValue());
                else body.add(e.getKey(), e.getValue());
            }
            Request.Builder r = new Request.Builder().url(url.build()).header("token", token == null ? "" : token);
            r.method(method, method.equals("GET") ? null : body.build());
            try (Response res = new OkHttpClient().newCall(r.build()).execute()) {
                return JsonParser.parseString(res.body().string()).getAsJsonObject();
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Registers a phone with a password on the service; returns the data of a fresh login. */
    protected JsonObject register(String phone, String password) {
        call("POST", "api/sms/code", null, Map.of("mobile", phone));
        call("POST", "api/login/sms", null, Map.of("mobile", phone, "captcha", server.lastCode(phone)));
        call("POST", "api/user/password/set", null,
                Map.of("mobile", phone, "password", password, "confirm_password", password));
        JsonObject login = call("POST", "api/login/password", null, Map.of("mobile", phone, "password", password));
        return login.getAsJsonObject("data");
    }

    /** Registers the user and stores the session as the login screens store it. */
    protected String loggedIn(String phone, String password) {
        JsonObject login = register(phone, password);
        String token = login.get("token").getAsString();
        prefs().edit().putString("token", token).putString("mobile", phone)
                .putString("uid", login.get("user_id").getAsString())
                .putString("loca_pass", login.get("lock_password").getAsString())
                .putString("is_login_pass", "1").commit();
        return token;
    }
}
