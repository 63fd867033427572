package mtbj.app.launch;

import static org.junit.Assert.*;

import android.content.Intent;
import android.view.ViewGroup;

import org.junit.Test;

import mtbj.app.R;
import mtbj.app.testing.AppTest;
import mtbj.app.ui.ac.SplashActivity;
import mtbj.app.ui.ac.login.LoginAc;
import mtbj.app.ui.ac.main.MainActivity;

public class SplashActivityTest extends AppTest {

    private String next() {
        Intent i = nextStarted();
        return i == null ? null : i.getComponent().getClassName();
    }

    @Test
    public void showsTheAdAndRoutesWhenItsTimeIsOver() {
        loggedIn("13800000011", "abc123");
        SplashActivity a = start(SplashActivity.class);
        assertEquals(1, ((ViewGroup) a.findViewById(R.id.splash_container)).getChildCount());
        elapse(2900);
        assertNull(next());
        elapse(200);
        assertEquals(MainActivity.class.getName(), next());
        assertTrue(a.isFinishing());
    }

    @Test
    public void routesOnSkipErrorAndTimeout() {
        SplashActivity a = start(SplashActivity.class);
        click(SplayAcTest.skip(a));
        assertEquals(LoginAc.class.getName(), next());
        assertTrue(a.isFinishing());

        // an invalid "splash_rit" code id: the ad fails at once
        a = start(SplashActivity.class, new Intent(app, SplashActivity.class).putExtra("splash_rit", "bad"));
        assertEquals(LoginAc.class.getName(), next());
        assertTrue(a.isFinishing());

        // no ad within the 3 s load time-out
        System.setProperty("ttad.fill.ms", "10000");
        try {
            a = start(SplashActivity.class);
            elapse(2900);
            assertNull(next());
            elapse(200);
            assertEquals(LoginAc.class.getName(), next());
            assertTrue(a.isFinishing());
            assertEquals(0, ((ViewGroup) a.findViewById(R.id.splash_container)).getChildCount());
        } finally {
            System.clearProperty("ttad.fill.ms");
        }
    }
}
