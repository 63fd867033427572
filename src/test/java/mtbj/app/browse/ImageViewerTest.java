/*
 * Checks the picture viewer against images uploaded at sizes 1, 2 and 3 px, so each has different
 * bytes and a saved file shows which page was saved. saved lists every file under the shared
 * Pictures directory, and the lists from before and after a save are compared so files from
 * earlier runs do not count. Failure cases block the app's folder with a plain file, deny the
 * storage permission, or point at an image never uploaded.
 */
package mtbj.app.browse;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.hjq.permissions.Permission;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import mtbj.app.R;
import mtbj.app.ui.ac.main.ViewPagerPicActivity;

/** ViewPagerPicActivity pages over the "imgs" URLs, saves the shown one under Pictures, closes on a tap. */
public class ImageViewerTest extends BrowseTest {
    /**
     * The shared Pictures directory where a save is looked for.
     */
    final File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);

    ViewPagerPicActivity open(List<String> urls) {
        return start(ViewPagerPicActivity.class,
                new Intent(app, ViewPagerPicActivity.class).putStringArrayListExtra("imgs", new ArrayList<>(urls)));
    }

    /** Every file under Pictures, at any depth. */
    List<Path> saved() throws IOException {
        if (!pictures.exists()) return new ArrayList<>();
        try (Stream<Path> files = Files.walk(pictures.toPath())) {
            return files.filter(Files::isRegularFile).collect(Collectors.toList());
        }
    }

    @Test
    public void pagesSavesTheShownImageAndClosesOnTap() throws Exception {
        String token = loggedIn(PHONE, PASS);
        ViewPagerPicActivity a = open(List.of(upload(token, "a.png", 1), upload(token, "b.png", 2), upload(token, "c.png", 3)));
        assertEquals("1/3", text(a, R.id.tv_img_pos));
        ViewPager pager = a.findViewById(R.id.view_pager);
        // Jumps to the third page without smooth scrolling, and the position text is 1-based.
        pager.setCurrentItem(2, false);
        settle();
        assertEquals("3/3", text(a, R.id.tv_img_pos));

        // Granting before the click means the save proceeds without a permission request.
        shadowOf(app).grantPermissions(Permission.MANAGE_EXTERNAL_STORAGE);
        List<Path> before = saved();
        click(a.findViewById(R.id.tv_sava));
        // The save runs asynchronously, so the test polls until the success toast shows.
        await(() -> "保存成功".equals(toast()));
        List<Path> added = saved();
        added.removeAll(before);
        assertEquals(1, added.size());
        // The new file holds exactly the 3 px PNG, so the shown page was saved unchanged.
        assertArrayEquals(png(3), Files.readAllBytes(added.get(0)));

        long t = SystemClock.uptimeMillis();
        float x = pager.getWidth() / 2f, y = pager.getHeight() / 2f;
        // A DOWN then an UP at the same point 50 ms apart is a tap, which finishes the activity.
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        assertTrue(a.isFinishing());
    }

    @Test
    public void saveSaysSoWhenTheCopyFails() throws Exception {
        String token = loggedIn(PHONE, PASS);
        ViewPagerPicActivity a = open(List.of(upload(token, "a.png", 1)));
        shadowOf(app).grantPermissions(Permission.MANAGE_EXTERNAL_STORAGE);
        // Written before the save, so creating the app's folder under Pictures fails.
        Files.write(new File(pictures, "biyinriji").toPath(), new byte[0]); // a file where the app's folder belongs
        click(a.findViewById(R.id.tv_sava));
        // Waits for the third toast of this test, then checks that none of them reported success.
        await(() -> ShadowToast.shownToastCount() == 3);
        assertFalse(ShadowToast.showedToast("保存成功"));
    }

    @Test
    public void saveSaysWhenPermissionIsDeniedOrTheImageIsMissing() throws Exception {
        loggedIn(PHONE, PASS);
        // The key was never uploaded, so downloading the image fails.
        ViewPagerPicActivity a = open(List.of(server.baseUrl() + "oss/notes/missing.png"));
        click(a.findViewById(R.id.tv_sava));
        // Without a grant the click requests the permission, and the test answers with a denial
        // directly.
        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        settle();
        assertEquals("要求获取访问相册权限", toast());

        shadowOf(app).grantPermissions(Permission.MANAGE_EXTERNAL_STORAGE);
        List<Path> before = saved();
        click(a.findViewById(R.id.tv_sava));
        // With permission granted, the missing image gives 保存失败, and the next check shows no file
        // was added.
        await(() -> "保存失败".equals(toast()));
        assertEquals(before, saved());
    }
}
