package mtbj.app.notes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import org.junit.Before;

import io.objectbox.Box;
import mtbj.app.R;
import mtbj.app.objectbox.NoteBean;
import mtbj.app.objectbox.ObjectBox;
import mtbj.app.testing.TestSupport;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Shared steps of the notes tests: a logged-in user, the drafts box and the image grid's camera. */
abstract class NotesTest extends TestSupport {
    protected String token;

    @Before
    public void logIn() {
        drafts().removeAll();
        token = loggedIn(PHONE, PASS);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, "android.permission.MANAGE_EXTERNAL_STORAGE");
    }

    protected Box<NoteBean> drafts() {
        return ObjectBox.get().boxFor(NoteBean.class);
    }

    protected JsonObject data(String method, String path, Map<String, String> params) {
        return call(method, path, token, params).getAsJsonObject("data");
    }

    protected int addNote(String text) {
        return addNote(token, System.currentTimeMillis(), text, "");
    }

    /** A stored picture's bytes. */
    protected static byte[] get(String url) throws Exception {
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return r.body().bytes();
        }
    }

    /** Taps the add tile (the last one) and picks camera or gallery in the SelectPop. */
    protected Intent chooser(Activity write, int choice) {
        View rcy = write.findViewById(R.id.rcy);
        click(row(rcy, count(rcy) - 1));
        popupClick(choice);
        return nextStarted();
    }

    /** Opens the camera, a second after the last photo, and has it write bytes; returns its intent. */
    protected Intent camera(Activity write, String bytes) throws Exception {
        elapse(1000);
        Intent camera = chooser(write, R.id.tv_carma);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Files.write(new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()).toPath(), bytes.getBytes());
        return camera;
    }

    /** Takes a photo with the camera as a user would; returns its file. */
    protected File photo(Activity write, String bytes) throws Exception {
        Intent camera = camera(write, bytes);
        shadowOf(write).receiveResult(camera, Activity.RESULT_OK, null);
        return new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
    }
}
