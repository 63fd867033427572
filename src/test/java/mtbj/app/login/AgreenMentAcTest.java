/*
 * Opens each agreement from LoginAc's links. It checks the screen's title and that its WebView was
 * loaded with exactly the HTML the service returns for that title. opensWith starts a fresh
 * LoginAc for each link.
 */
package mtbj.app.login;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import org.junit.Test;

import java.util.Map;

import mtbj.app.R;
import mtbj.app.testing.TestSupport;
import mtbj.app.ui.AgreenMentAc;
import mtbj.app.ui.ac.login.LoginAc;

/** The agreements reached from the login screen's links show the service's HTML. */
public class AgreenMentAcTest extends TestSupport {

    private void opensWith(int link, String title) {
        tap(start(LoginAc.class), link);
        AgreenMentAc a = follow(AgreenMentAc.class);
        assertEquals(title, text(a, R.id.tv_title));
        // The expected HTML is fetched from the service by title, with no token.
        String html = call("GET", "api/agreement", null, Map.of("title", title))
                .getAsJsonObject("data").get("content").getAsString();
        WebView web = a.findViewById(R.id.tv_detail);
        // The Robolectric shadow records the last loadDataWithBaseURL call, and its data is what
        // gets compared.
        assertEquals(html, shadowOf(web).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void privacyPolicyAndUserAgreementShowTheirHtml() {
        opensWith(R.id.tv_yinsi, "隐私政策");
        opensWith(R.id.tv_user, "用户协议");
    }
}
