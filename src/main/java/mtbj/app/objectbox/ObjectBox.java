package mtbj.app.objectbox;

import android.content.Context;

import io.objectbox.BoxStore;

/**
 * The app's local store (the drafts), opened once by MyApplication.
 */
public class ObjectBox {
    private static BoxStore boxStore;

    public static void init(Context context) {
        // A new Application in the same process (tests) reopens the same files, so the old store
        // is closed first.
        if (boxStore != null) {
            boxStore.close();
        }
        boxStore = MyObjectBox.builder().androidContext(context.getApplicationContext()).build();
    }

    public static BoxStore get() {
        return boxStore;
    }
}
