/*
 * Checks helpers used outside the screens: image format sniffing from leading bytes, the file
 * downloader's listener events, the two-view width animation and the random range, a LinQuery
 * subscription before and after stop, the image browsing popup, and the ratio-sized round image.
 * Work that finishes later is waited for through await or elapse.
 */
package mtbj.app.util;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import io.objectbox.Box;
import mtbj.app.R;
import mtbj.app.objectbox.LinQuery;
import mtbj.app.objectbox.MyUtils;
import mtbj.app.objectbox.NoteBean;
import mtbj.app.testing.AppTest;
import mtbj.app.ui.pop.ImgBrowsPop;
import mtbj.app.ui.view.MaxbRoundImageView;

public class UtilitiesTest extends AppTest {

    /**
     * Casts each int to a byte so values above 127 can be written in hex, then hands the bytes to
     * getFormat as a stream.
     */
    private static FormatHelper.FORMAT format(int... bytes) {
        byte[] b = new byte[bytes.length];
        for (int i = 0; i < b.length; i++) b[i] = (byte) bytes[i];
        return FormatHelper.getFormat(new ByteArrayInputStream(b));
    }

    @Test
    public void formatComesFromTheFirstBytes() {
        assertEquals(FormatHelper.FORMAT.JPG, format(0xFF, 0xD8, 0xFF, 0xE0));
        assertEquals(FormatHelper.FORMAT.PNG, format(0x89, 'P', 'N', 'G', 0x0D, 0x0A, 0x1A, 0x0A, 0));
        assertEquals(FormatHelper.FORMAT.WEBP, format('R', 'I', 'F', 'F', 1, 2, 3, 4, 'W', 'E', 'B', 'P'));
        assertEquals(FormatHelper.FORMAT.GIF, format('G', 'I', 'F', '8', '9', 'a', 1));
        // Bytes matching no known header, and an empty stream, both give null.
        assertNull(format('P', 'K', 3, 4));
        assertNull(format());
    }

    @Test
    public void fileDownloadReportsProgressFinishAndFailure() throws Exception {
        List<String> events = new ArrayList<>();
        FileDownloadUtils.OnProgressListener listener = new FileDownloadUtils.OnProgressListener() {
            public void downloadFailure() { events.add("failure"); }
            public void downloadFinish() { events.add("finish"); }
            public void downloadProgress(int progress) { events.add("" + progress); }
        };
        File dir = new File(app.getCacheDir(), "update");
        FileDownloadUtils download = new FileDownloadUtils(app);
        download.setOnProgressListener(listener);
        // The folder path is passed with a trailing slash and the file name separately; the file
        // comes from the test service.
        download.startDownload(server.baseUrl() + "files/app.apk", dir.getPath() + "/", "app.apk", 0);
        await(() -> events.contains("finish"));
        // The event just before finish must be a progress report of 100.
        assertEquals("100", events.get(events.size() - 2));
        assertEquals("PK", new String(Files.readAllBytes(new File(dir, "app.apk").toPath()), "UTF-8").substring(0, 2));

        events.clear();
        // A URL that can't be fetched must report failure once and nothing else, with no progress
        // and no finish.
        download.startDownload("no url", dir.getPath() + "/", "bad.apk", 0);
        await(() -> !events.isEmpty());
        assertEquals(List.of("failure"), events);
    }

    @Test
    public void widthAnimationMovesTheTwoWidthsAndRandomStaysInRange() {
        LinearLayout left = new LinearLayout(app), right = new LinearLayout(app);
        left.setLayoutParams(new ViewGroup.LayoutParams(300, 10));
        right.setLayoutParams(new ViewGroup.LayoutParams(0, 10));
        // After the first call and 600 ms, all 300 px have moved from left to right; the later
        // calls show (2, 0) moving them back and (1, 0) leaving a full left side alone.
        MyUtils.startAnim(1, 1, 300, left, right);
        elapse(600);
        assertEquals(0, left.getLayoutParams().width);
        assertEquals(300, right.getLayoutParams().width);
        MyUtils.startAnim(2, 1, 300, left, right); // that side is already open: nothing moves
        elapse(600);
        assertEquals(0, left.getLayoutParams().width);
        MyUtils.startAnim(2, 0, 300, left, right);
        elapse(600);
        assertEquals(300, left.getLayoutParams().width);
        assertEquals(0, right.getLayoutParams().width);
        MyUtils.startAnim(1, 0, 300, left, right);
        elapse(600);
        assertEquals(300, left.getLayoutParams().width);

        // All 5000 draws must land in 0 through 1109 inclusive.
        for (int i = 0; i < 5000; i++) {
            int r = MyUtils.createRandom();
            assertTrue(r >= 0 && r <= 1109);
        }
    }

    @Test
    public void querySubscriptionDeliversOnTheMainThreadUntilStopped() {
        LinQuery<NoteBean> stopped = new LinQuery<>(), kept = new LinQuery<>();
        Box<NoteBean> box = stopped.getBox(NoteBean.class);
        // Emptying the box first makes the first delivery a size of 0.
        box.removeAll();
        List<Object> got = new ArrayList<>(), control = new ArrayList<>();
        List<Thread> threads = new ArrayList<>();
        stopped.subscribes(box.query().build(), list -> ((List<?>) list).size(), e -> got.add(e),
                data -> { got.add(data); threads.add(Thread.currentThread()); });
        // kept watches the same query and is never stopped, so its third delivery proves the
        // second put was reported, and got staying at two comes from stop, not timing.
        kept.subscribes(box.query().build(), list -> ((List<?>) list).size(), e -> control.add(e), control::add);
        await(() -> got.size() == 1 && control.size() == 1);
        box.put(new NoteBean("u1", "first"));
        await(() -> got.size() == 2 && control.size() == 2);
        // The second argument maps each result list to its size, giving 0 on subscribe and 1 after
        // the first put.
        assertEquals(List.of(0, 1), got);
        // Each data callback of the stopped subscription ran on the main looper's thread.
        for (Thread t : threads) assertSame(Looper.getMainLooper().getThread(), t);

        stopped.stop();
        box.put(new NoteBean("u1", "second"));
        await(() -> control.size() == 3);
        assertEquals(2, control.get(2));
        assertEquals(2, got.size());
        kept.stop();
    }

    @Test
    public void imagePopupPagesWithItsCounterAndClosesOnTap() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        new ImgBrowsPop(a, List.of("a.png", "b.png", "c.png")).show(a.getWindow().getDecorView());
        // Idling the main looper runs any posted work, so the popup and its pages are in place.
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow pop = shadowOf(app).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        ViewPager vp = pop.getContentView().findViewById(R.id.vp);
        TextView num = pop.getContentView().findViewById(R.id.tv_num);
        assertEquals(3, vp.getAdapter().getCount());
        assertEquals("1/3", num.getText().toString());
        vp.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        // The counter shows position plus one over the page count, so item 2 of 3 reads 3/3.
        assertEquals("3/3", num.getText().toString());
        assertTrue(vp.getChildCount() > 0);
        // Tapping a page view closes the popup.
        vp.getChildAt(0).performClick();
        assertFalse(pop.isShowing());
    }

    @Test
    public void roundImageTakesItsHeightFromTheRatio() {
        MaxbRoundImageView view = new MaxbRoundImageView(app, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.radius, "10px").addAttribute(R.attr.ratio, "0.75").build());
        view.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // With an exact 200 px width and an unspecified height, the ratio gives 200 × 0.75 = 150
        // px.
        assertEquals(150, view.getMeasuredHeight());
    }
}
