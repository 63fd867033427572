/*
 * Checks how SplashActivity routes. With a session it shows the ad and opens MainActivity once the
 * ad's time is up. Without one, an ad that fails at once or never fills leads to LoginAc. The
 * ttad.fill.ms property is set only inside try and cleared in finally, so the delay does not leak
 * into other tests.
 */
package mtbj.app.launch;

import static org.junit.Assert.*;

import android.content.Intent;
import android.view.ViewGroup;

import org.junit.Test;

import mtbj.app.R;
import mtbj.app.testing.TestSupport;
import mtbj.app.ui.ac.SplashActivity;
import mtbj.app.ui.ac.login.LoginAc;
import mtbj.app.ui.ac.main.MainActivity;

public class SplashActivityTest extends TestSupport {

    @Test
    public void showsTheAdAndRoutesWhenItsTimeIsOver() {
        loggedIn(PHONE, PASS);
        SplashActivity a = start(SplashActivity.class);
        assertEquals(1, ((ViewGroup) a.findViewById(R.id.splash_container)).getChildCount());
        // Nothing has started at 2900 ms and something has by 3100 ms, so the route fires between
        // those two marks.
        elapse(2900);
        assertNull(nextStarted());
        elapse(200);
        started(MainActivity.class);
        assertTrue(a.isFinishing());
    }

    @Test
    public void routesOnErrorAndTimeout() {
        // An invalid "splash_rit" code id: the ad fails at once. (Skip goes through the listener SplayAcTest taps.)
        SplashActivity a = start(SplashActivity.class, new Intent(app, SplashActivity.class).putExtra("splash_rit", "bad"));
        started(LoginAc.class);
        assertTrue(a.isFinishing());

        // no ad within the 3 s load time-out
        System.setProperty("ttad.fill.ms", "10000");
        try {
            a = start(SplashActivity.class);
            elapse(2900);
            assertNull(nextStarted());
            elapse(200);
            started(LoginAc.class);
            assertTrue(a.isFinishing());
            // On time-out nothing has been placed in the container.
            assertEquals(0, ((ViewGroup) a.findViewById(R.id.splash_container)).getChildCount());
        } finally {
            System.clearProperty("ttad.fill.ms");
        }
    }
}
