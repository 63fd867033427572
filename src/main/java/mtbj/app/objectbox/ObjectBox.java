package mtbj.app.objectbox;

import android.content.Context;

import io.objectbox.BoxStore;

/**
 * The app's local store (the drafts), opened once by MyApplication.
 */
public class ObjectBox {
    private static BoxStore boxStore;

    public static void init(Context context) {
        boxStore = MyObjectBox.builder().androidContext(context.getApplicationContext()).build();
    }

    public static BoxStore get() {
        return boxStore;
    }
}
