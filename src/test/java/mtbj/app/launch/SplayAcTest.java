/*
 * Covers SplayAc's launch decisions. On first launch it waits, then shows a consent popup, and
 * only on agreeing does it store isFirstOpen as "2", create the mmkv directory and show an ad;
 * cancelling finishes every open activity. Later launches show the ad after a delay and route by
 * session and lock, while a logged-in launch carrying push extras goes straight to MainActivity.
 * consent reads the latest popup from the application shadow, so it returns null until a popup has
 * been shown.
 */
package mtbj.app.launch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Test;

import java.io.File;

import mtbj.app.R;
import mtbj.app.testing.TestSupport;
import mtbj.app.ui.AgreenMentAc;
import mtbj.app.ui.InputYinsiPass;
import mtbj.app.ui.Splay1Ac;
import mtbj.app.ui.ac.login.LoginAc;
import mtbj.app.ui.ac.main.MainActivity;
import mtbj.app.ui.view.SplayAc;

public class SplayAcTest extends TestSupport {

    private PopupWindow consent() {
        return shadowOf(app).getLatestPopupWindow();
    }

    /** The skip word ("跳过") of the ad placeholder shown in splash_container. */
    private static View skip(SplayAc a) {
        // The ad view is the container's first child. Only its direct children are searched for a
        // TextView reading the skip word.
        ViewGroup ad = (ViewGroup) ((ViewGroup) a.findViewById(R.id.splash_container)).getChildAt(0);
        for (int i = 0; i < ad.getChildCount(); i++) {
            View v = ad.getChildAt(i);
            if (v instanceof TextView && "跳过".contentEquals(((TextView) v).getText())) return v;
        }
        throw new AssertionError("no skip view");
    }

    @Test
    public void firstLaunchAgreeShowsAdThenRoutesToLogin() {
        SplayAc a = start(SplayAc.class);
        assertNull(consent());
        // The consent popup appears only after half a second, not at start.
        elapse(500);
        assertTrue(consent().isShowing());
        // Before agreement there is no mmkv directory; storage is created only when the user
        // agrees.
        assertFalse(new File(app.getFilesDir(), "mmkv").exists());

        consent().getContentView().findViewById(R.id.tv_commit).performClick();
        assertFalse(consent().isShowing());
        assertEquals("2", app.getSharedPreferences("app", Context.MODE_PRIVATE).getString("isFirstOpen", ""));
        assertTrue(new File(app.getFilesDir(), "mmkv").isDirectory());
        // After agreeing the ad shows but nothing routes until skip is tapped; this first launch
        // has no session, so skip leads to LoginAc.
        settle();
        assertNull(nextStarted());
        click(skip(a));
        started(LoginAc.class);
        assertTrue(a.isFinishing());
    }

    @Test
    public void cancelClosesEveryActivityAndLinksOpenAgreements() {
        // A second activity is opened first, to show that cancel closes every activity and not
        // only SplayAc.
        Splay1Ac other = start(Splay1Ac.class);
        SplayAc a = start(SplayAc.class);
        elapse(500);
        TextView hint = consent().getContentView().findViewById(R.id.tv_hint);
        Spanned text = (Spanned) hint.getText();
        // Each clickable span in the hint opens AgreenMentAc. The span over the privacy-policy
        // title expects type 1 and every other span expects type 2.
        for (ClickableSpan s : text.getSpans(0, text.length(), ClickableSpan.class)) {
            s.onClick(hint);
            Intent i = started(AgreenMentAc.class);
            String link = text.subSequence(text.getSpanStart(s), text.getSpanEnd(s)).toString();
            assertEquals(link, link.equals("《隐私政策》") ? 1 : 2, i.getIntExtra("type", 0));
        }
        consent().getContentView().findViewById(R.id.tv_cancel).performClick();
        assertFalse(consent().isShowing());
        assertTrue(a.isFinishing());
        assertTrue(other.isFinishing());
        assertEquals("", app.getSharedPreferences("app", Context.MODE_PRIVATE).getString("isFirstOpen", ""));
        // Ten seconds later still nothing has started, so cancelling also drops any pending route.
        elapse(10_000);
        assertNull(nextStarted());
    }

    @Test
    public void laterLaunchRoutesAfterTwoSecondsAndTheAdToTheLock() {
        // A stored "2" marks consent as already given, so no popup appears.
        app.getSharedPreferences("app", Context.MODE_PRIVATE).edit().putString("isFirstOpen", "2").commit();
        loggedIn("13800000001", "abc123");
        // A stored local lock sends the route to InputYinsiPass with toMain set, instead of
        // straight to MainActivity.
        prefs().edit().putString("loca_pass", "1234").commit();
        SplayAc a = start(SplayAc.class);
        // The ad container fills only at the two-second mark, and the route follows 3000 ms after
        // that.
        elapse(1900);
        assertNull(consent());
        assertEquals(0, ((ViewGroup) a.findViewById(R.id.splash_container)).getChildCount());
        elapse(100);
        assertEquals(1, ((ViewGroup) a.findViewById(R.id.splash_container)).getChildCount());
        assertNull(nextStarted());
        elapse(3000);
        assertTrue(started(InputYinsiPass.class).getBooleanExtra("toMain", false));
        assertTrue(a.isFinishing());
    }

    @Test
    public void laterLaunchWithoutAdFillRoutesOnTimeout() {
        app.getSharedPreferences("app", Context.MODE_PRIVATE).edit().putString("isFirstOpen", "2").commit();
        loggedIn("13800000003", "abc123");
        System.setProperty("ttad.fill.ms", "10000");
        try {
            SplayAc a = start(SplayAc.class);
            // That is two seconds before the ad is requested plus 2900 ms of its load time-out,
            // and still nothing has started. The next 200 ms crosses the time-out and routes to
            // MainActivity, since a session exists.
            elapse(2000 + 2900);
            assertNull(nextStarted());
            elapse(200);
            started(MainActivity.class);
            assertTrue(a.isFinishing());
        } finally {
            System.clearProperty("ttad.fill.ms");
        }
    }

    @Test
    public void loggedInPushLaunchSkipsTheAd() {
        loggedIn("13800000002", "abc123");
        Intent push = new Intent(app, SplayAc.class).putExtra("title", "t").putExtra("content", "c");
        SplayAc a = start(SplayAc.class, push);
        started(MainActivity.class);
        assertTrue(a.isFinishing());

        // logged out, the same push intent takes the ordinary first-launch path
        prefs().edit().clear().commit();
        start(SplayAc.class, push);
        assertNull(nextStarted());
        elapse(500);
        assertTrue(consent().isShowing());
    }
}
