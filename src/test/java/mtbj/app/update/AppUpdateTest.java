/*
 * Drives the app's update check against the test service, covering a forced newer version found
 * when the main screen opens and an optional one found from the settings screen. shownPop is the
 * shared check on the update popup. The forced path is followed from the popup through the
 * download to the install intent and the file on disk.
 */
package mtbj.app.update;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import org.junit.Test;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Map;

import mtbj.app.R;
import mtbj.app.testing.AppTest;
import mtbj.app.ui.SetAc;
import mtbj.app.ui.ac.main.MainActivity;
import mtbj.app.util.Tools;

public class AppUpdateTest extends AppTest {
    /**
     * Takes the popup shown last, requires it open and naming V2.0.0, and checks its cancel
     * button: View.GONE after setLatestVersion(..., true), View.VISIBLE after false.
     */
    private PopupWindow shownPop(int cancelVisibility) {
        PopupWindow pop = shadowOf(app).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        TextView hint = pop.getContentView().findViewById(R.id.tv_hint);
        assertTrue(hint.getText().toString().contains("V2.0.0"));
        assertEquals(cancelVisibility, pop.getContentView().findViewById(R.id.tv_cancel).getVisibility());
        return pop;
    }

    @Test
    public void forcedUpdateOnMainStartDownloadsAndInstalls() throws Exception {
        server.setLatestVersion("2.0.0", true);
        shadowOf(app).grantPermissions("android.permission.REQUEST_INSTALL_PACKAGES");
        // FileProvider caches its roots per process; each Robolectric test has new app folders.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        loggedIn("13900000001", "pass123");
        start(MainActivity.class);
        // Update now: the service's APK is downloaded with progress, then handed to the installer.
        PopupWindow pop = shownPop(View.GONE);
        TextView commit = pop.getContentView().findViewById(R.id.tv_commit);
        click(commit);
        // By the time click returns, the commit label already shows the download at 100% and the
        // popup is closed.
        assertEquals("下载中100%", commit.getText().toString());
        assertFalse(pop.isShowing());
        Intent install = nextStarted();
        while (install != null && !Intent.ACTION_VIEW.equals(install.getAction())) install = nextStarted();
        assertNotNull(install);
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("mtbj.app.fileprovider", install.getData().getAuthority());
        // The APK must sit in the external Downloads folder, named Tools.getDate() plus .apk, with
        // the content URI ending in that name; its first two bytes are PK, the zip header an APK
        // starts with.
        File apk = new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), Tools.getDate() + ".apk");
        assertEquals(apk.getName(), install.getData().getLastPathSegment());
        assertEquals("PK", new String(Files.readAllBytes(apk.toPath()), "UTF-8").substring(0, 2));
    }

    @Test
    public void settingsCheckSaysUpToDateOrOffersACancellableUpdate() {
        loggedIn("13900000002", "pass123");
        SetAc set = start(SetAc.class);
        click(set.findViewById(R.id.rl_updata));
        // Before any newer version is set, the check answers with a toast and opens no popup.
        assertEquals("已是最新版本", toast());
        assertNull(shadowOf(app).getLatestPopupWindow());

        server.setLatestVersion("2.0.0", false);
        click(set.findViewById(R.id.rl_updata));
        PopupWindow pop = shownPop(View.VISIBLE);
        click(pop.getContentView().findViewById(R.id.tv_cancel));
        assertFalse(pop.isShowing());
    }
}
