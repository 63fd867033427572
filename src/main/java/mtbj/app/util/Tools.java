package mtbj.app.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Static helpers. Date texts: "yyyy-MM-dd" for days (getDate, getTime, getTimeWithLong,
 * dayToLong), "yyyy-MM-dd HH:mm:ss" for the service's create_time (dateToLong),
 * "yyyy年MM月dd日" for titles (getTitleDate) and "yyyy-MM-dd HH:mm" for messages.
 */
public class Tools {
    private static final String DAY = "yyyy-MM-dd";
    private static final String TITLE = "yyyy年MM月dd日";
    private static final String MINUTE = "yyyy-MM-dd HH:mm";

    /**
     * Safe from any thread: off the main thread the toast is posted to the main looper.
     */
    public static void showToast(final Context context, final String msg) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Dims the window behind a popup; 1f restores it.
     */
    public static void backgroundAlpha(Activity activity, float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }

    public static void hideSoftInput(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static String getVerName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Today as "yyyy-MM-dd" (also used as a file name).
     */
    public static String getDate() {
        return format(DAY, System.currentTimeMillis());
    }

    public static long dayToLong(String date) {
        return parse(DAY, date);
    }

    /**
     * Parses the service's create_time, "yyyy-MM-dd HH:mm:ss".
     */
    public static long dateToLong(String date) {
        return parse("yyyy-MM-dd HH:mm:ss", date);
    }

    public static String getTitleDate(long time) {
        return format(TITLE, time);
    }

    public static String getMinuteTime(long time) {
        return format(MINUTE, time);
    }

    /**
     * create_time cut to the minute.
     */
    public static String getTimeWithStr(String createTime) {
        return getMinuteTime(dateToLong(createTime));
    }

    public static String getTime(Date date) {
        return format(DAY, date.getTime());
    }

    public static String getTimeWithLong(long time) {
        return format(DAY, time);
    }

    private static String format(String pattern, long time) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    /**
     * 0 when the text is not in the pattern.
     */
    private static long parse(String pattern, String text) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(text).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
