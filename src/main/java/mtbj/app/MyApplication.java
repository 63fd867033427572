package mtbj.app;

import android.app.Application;

import com.hjq.http.EasyConfig;

import java.util.Collections;
import java.util.Map;

import mtbj.app.http.server.TestServer;
import mtbj.app.objectbox.ObjectBox;

/**
 * Opens the local store and configures the HTTP layer. The SDKs start only after consent, in
 * SplayAc.
 */
public class MyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        ObjectBox.init(this);
        // Every request carries the stored token ("" when logged out).
        EasyConfig.init(new TestServer(), new EasyConfig.HeaderProvider() {
            @Override
            public Map<String, String> headers() {
                return Collections.singletonMap("token",
                        getSharedPreferences("user", MODE_PRIVATE).getString("token", ""));
            }
        });
    }
}
