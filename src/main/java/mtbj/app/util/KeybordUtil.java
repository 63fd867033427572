package mtbj.app.util;

import android.app.Activity;

public class KeybordUtil {
    /**
     * Hides the soft keyboard of the activity's focused view.
     */
    public static void closeKeybord(Activity activity) {
        Tools.hideSoftInput(activity);
    }
}
