/*
 * Checks that Splay1Ac shows its splash container, ignores back, and finishes itself between 1900
 * and 2000 ms after it starts.
 */
package mtbj.app.launch;

import static org.junit.Assert.*;

import org.junit.Test;

import mtbj.app.R;
import mtbj.app.testing.AppTest;
import mtbj.app.ui.Splay1Ac;

public class Splay1AcTest extends AppTest {
    @Test
    public void showsTheSplashAndClosesAfterTwoSecondsIgnoringBack() {
        Splay1Ac a = start(Splay1Ac.class);
        assertNotNull(a.findViewById(R.id.splash_container));
        a.onBackPressed();
        elapse(1900);
        assertFalse(a.isFinishing());
        elapse(100);
        assertTrue(a.isFinishing());
    }
}
