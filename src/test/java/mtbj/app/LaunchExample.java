/*
 * Runs the app under Robolectric with a paused main looper, so every delayed step happens only
 * when idle advances the clock. The flow accepts the consent popup and waits out the splash. It
 * then builds whichever activity SplayAc started, fills in a phone number and asks for a code.
 * print and collect walk a view tree depth-first and list every visible non-empty text, which is
 * how each reached screen is shown.
 */
package mtbj.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import mtbj.app.testing.AppTestRunner;
import mtbj.app.ui.view.SplayAc;

/**
 * The example behind README's start command (not part of the test suite): launches the app from
 * its launcher, SplayAc, on a fresh install against the notes service that tools/start.sh runs,
 * and prints each screen it reaches with the texts it shows.
 */
@RunWith(AppTestRunner.class)
public class LaunchExample {

    @Test
    public void launch() throws Exception {
        Activity splash = Robolectric.buildActivity(SplayAc.class).setup().get();
        // Runs the tasks SplayAc scheduled within 600 ms so that the popup exists before it is
        // looked up.
        idle(600);
        PopupWindow consent = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        print("SplayAc + consent popup", consent.getContentView());
        // Tapping the confirm view is the consent, and what follows depends on it.
        consent.getContentView().findViewById(R.id.tv_commit).performClick();
        idle(100);
        print("SplayAc + splash ad", splash.getWindow().getDecorView());
        // Lets the splash period run out so that SplayAc has asked to start its next screen.
        idle(4000);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Robolectric only records started intents, so the screen is built by hand from the
        // intent's class name, with the same intent.
        Activity login = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        print(login.getClass().getSimpleName(), login.getWindow().getDecorView());
        EditText phone = login.findViewById(R.id.et_mobile);
        phone.setText("13800001234");
        login.findViewById(R.id.tv_get_code).performClick();
        // The code request goes to the service off the main thread. Each pass sleeps 50 ms of real
        // time and then runs posted main-looper tasks, giving up after 100 passes, about 5
        // seconds.
        for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(50);
            idle(0);
        }
        System.out.println("get code for 13800001234 -> toast: " + ShadowToast.getTextOfLatestToast());
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static void print(String screen, View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println("== " + screen + " ==");
        for (String t : texts) System.out.println("  " + t);
    }

    private static void collect(View v, List<String> out) {
        // Skips GONE or INVISIBLE views together with their whole subtree.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            // Newlines become spaces so each text prints as one line.
            out.add(((TextView) v).getText().toString().replace('\n', ' '));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
