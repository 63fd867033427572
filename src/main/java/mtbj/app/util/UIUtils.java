/*
 * Reads screen size from the context's display metrics and converts pixels to dp.
 */
package mtbj.app.util;

import android.content.Context;

public class UIUtils {
    public static float getScreenWidthDp(Context context) {
        return px2dip(context, getScreenWidthInPx(context));
    }

    public static int getScreenWidthInPx(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static float px2dip(Context context, int pxValue) {
        // Divides by the density factor; for example, 1080 px at density 3 gives 360 dp.
        return pxValue / context.getResources().getDisplayMetrics().density;
    }
}
