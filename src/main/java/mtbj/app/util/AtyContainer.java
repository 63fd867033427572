package mtbj.app.util;

import android.app.Activity;

import java.util.Stack;

/**
 * The open screens: BaseActivity adds each one in onCreate and removes it in onDestroy.
 */
public class AtyContainer {
    private static final AtyContainer instance = new AtyContainer();
    private final Stack<Activity> activityStack = new Stack<>();

    public static AtyContainer getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * Finishes every open screen, which closes the app.
     */
    public void finishAllActivity() {
        for (Activity activity : activityStack) {
            activity.finish();
        }
        activityStack.clear();
    }
}
