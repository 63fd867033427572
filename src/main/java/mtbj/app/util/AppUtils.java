/*
 * Starts the system package installer on an APK file, exposing the file through a content Uri with
 * a temporary read grant.
 */
package mtbj.app.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

public class AppUtils {
    /**
     * Opens the system installer for the APK, shared through the app's FileProvider.
     */
    public static void installApk(Context context, String apkPath) {
        // The authority string must match the app's FileProvider. getUriForFile throws
        // IllegalArgumentException for a path outside that provider's configured roots.
        Uri uri = FileProvider.getUriForFile(context, "mtbj.app.fileprovider", new File(apkPath));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK lets a non-Activity context start the installer, and the read grant lets the
        // installer open the content Uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
