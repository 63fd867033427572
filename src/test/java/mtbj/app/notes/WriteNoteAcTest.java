/*
 * Tests WriteNoteAc: publishing text, a date and images to the service, the upload failure and its
 * retry, a camera result after recreation, drafts saved on back, and the fifteen-image cap. Camera
 * images come from NotesTest's photo and camera helpers, which write bytes to the capture intent's
 * output file. Gallery images come from gallery(), whose uris the shadow content resolver serves.
 * Published notes are read back through the service and their image urls fetched, to compare
 * picture contents.
 */
package mtbj.app.notes;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.PopupWindow;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import mtbj.app.R;
import mtbj.app.objectbox.NoteBean;
import mtbj.app.objectbox.NoteBean_;
import mtbj.app.ui.ac.main.MainActivity;
import mtbj.app.ui.ac.note.WriteEditNoteAc;
import mtbj.app.ui.ac.note.WriteNoteAc;

public class WriteNoteAcTest extends NotesTest {
    /**
     * Every gallery uri serves these same bytes, so each picked image reads "gallery image".
     */
    private static final byte[] PICKED = "gallery image".getBytes();

    /** The gallery's answer: content uris of the picked images. */
    private Intent gallery(int n) {
        Uri first = Uri.parse("content://media/external/images/media/0");
        // newRawUri already makes the first item from uri 0, so the loop adds items only for i >
        // 0. n = 3 gives uris 0, 1 and 2 in the clip.
        ClipData clip = ClipData.newRawUri("", first);
        for (int i = 0; i < n; i++) {
            Uri uri = Uri.parse("content://media/external/images/media/" + i);
            if (i > 0) clip.addItem(new ClipData.Item(uri));
            // A stream is registered for every uri, the first included, so the app can read each
            // picked image.
            shadowOf(app.getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(PICKED));
        }
        Intent answer = new Intent().setData(first);
        answer.setClipData(clip);
        return answer;
    }

    /**
     * Depth-first search that returns v itself when it matches, else the first match among its
     * descendants in child order, or null.
     */
    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        // The instanceof test sits in the loop condition, so a leaf view ends the loop before any
        // cast.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T found = find(((ViewGroup) v).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void publishesTextDateAndImages() throws Exception {
        MainActivity main = start(MainActivity.class);
        tap(main, R.id.iv_write);
        // The intent is kept both to start the screen and later to hand its result back to main.
        Intent open = started(WriteNoteAc.class);
        WriteNoteAc write = start(WriteNoteAc.class, open);

        type(write, R.id.et_content, "去了海边");
        // "去了海边" is four characters against the 5000 limit.
        assertEquals("4/5000", text(write, R.id.tv_nums));

        tap(write, R.id.tv_time);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // DatePicker months count from 0, so 4 is May, shown as 2024-05-20.
        find(dialog.getWindow().getDecorView(), DatePicker.class).updateDate(2024, 4, 20);
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("2024-05-20", text(write, R.id.tv_time));

        // Each photo call first moves the clock a second on before opening the camera.
        photo(write, "first photo");
        photo(write, "second photo");
        Intent pick = chooser(write, R.id.tv_xc);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(write).receiveResult(pick, Activity.RESULT_OK, gallery(1));
        // Four tiles are the three images plus the trailing add tile.
        assertEquals(4, count(write.findViewById(R.id.rcy)));

        tap(write, R.id.iv_save);
        PopupWindow progress = shadowOf(app).getLatestPopupWindow();
        assertNotNull(progress.getContentView().findViewById(R.id.myProgressBar2));
        // Waits for the uploads and the publish call while running the looper, until the screen
        // finishes.
        await(write::isFinishing);
        assertFalse(progress.isShowing());
        assertFalse(ShadowToast.showedToast("图片上传失败"));
        assertEquals(Activity.RESULT_OK, shadowOf(write).getResultCode());

        JsonArray notes = data("GET", "api/notes", Map.of()).getAsJsonObject("list").getAsJsonArray("data");
        assertEquals(1, notes.size());
        JsonObject note = notes.get(0).getAsJsonObject();
        assertEquals("去了海边", note.get("content").getAsString());
        // The title is the chosen date written as year, month and day.
        assertEquals("2024年05月20日", note.get("title").getAsString());
        JsonArray urls = note.getAsJsonObject("images").getAsJsonArray("url");
        Set<String> pictures = new HashSet<>();
        // Contents are compared as a set, so the order of the urls is not checked.
        for (int i = 0; i < urls.size(); i++) pictures.add(new String(get(urls.get(i).getAsString())));
        assertEquals(Set.of("first photo", "second photo", "gallery image"), pictures);

        // Handing the result to main triggers the reload; with three images the row's badge reads
        // "+2".
        shadowOf(main).receiveResult(open, Activity.RESULT_OK, null);
        settle();
        View row = row(main.findViewById(R.id.rcy), 0);
        assertEquals("去了海边", text(row, R.id.tv_con));
        assertEquals("+2", text(row, R.id.tv_pic_num));
    }

    @Test
    public void failedUploadIsToldAndPublishingAgainSendsEachImageOnce() throws Exception {
        WriteNoteAc write = start(WriteNoteAc.class);
        type(write, R.id.et_content, "两张照片");
        photo(write, "kept");
        // The second photo's file is deleted after capture, so its upload fails.
        photo(write, "lost").delete();
        tap(write, R.id.iv_save);
        assertEquals("图片上传失败", toast());
        assertFalse(shadowOf(app).getLatestPopupWindow().isShowing());
        assertFalse(write.isFinishing());

        // Row 0 holds the lost photo, as the published note ends up with only "kept". A single url
        // shows that "kept", uploaded on the failed attempt, is not sent again.
        click(row(write.findViewById(R.id.rcy), 0).findViewById(R.id.iv_delete));
        tap(write, R.id.iv_save);
        await(write::isFinishing);
        JsonArray urls = data("GET", "api/notes", Map.of()).getAsJsonObject("list").getAsJsonArray("data")
                .get(0).getAsJsonObject().getAsJsonObject("images").getAsJsonArray("url");
        assertEquals(1, urls.size());
        assertEquals("kept", new String(get(urls.get(0).getAsString())));
    }

    @Test
    public void cameraPhotoSurvivesTheScreenBeingRecreated() throws Exception {
        // The same check runs on WriteNoteAc and on WriteEditNoteAc opened with type 2.
        for (ActivityController<? extends Activity> screen : List.of(Robolectric.buildActivity(WriteNoteAc.class).setup(),
                Robolectric.buildActivity(WriteEditNoteAc.class, new Intent(app, WriteEditNoteAc.class).putExtra("type", 2)).setup())) {
            Intent camera = camera(screen.get(), "photo");
            // The camera result reaches a new instance, which must still add the photo: two tiles
            // are the photo and the add tile.
            screen.recreate();
            shadowOf(screen.get()).receiveResult(camera, Activity.RESULT_OK, null);
            assertEquals(2, count(screen.get().findViewById(R.id.rcy)));
        }
    }

    @Test
    public void backWithTextSavesDraftThatMainLinks() {
        String uid = prefs().getString("uid", "");
        // A draft under another uid must not show main's draft link.
        drafts().put(new NoteBean("", "someone else", "not mine", 0));
        // Built through a controller so the screen can be paused and resumed later.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        View link = main.get().findViewById(R.id.tv_darft);
        assertEquals(View.GONE, link.getVisibility());

        // Leaving with empty text stores no draft for this user.
        start(WriteNoteAc.class).onBackPressed();
        assertEquals(0, drafts().query().equal(NoteBean_.uid, uid).build().count());
        WriteNoteAc write = start(WriteNoteAc.class);
        type(write, R.id.et_content, "写了一半");
        write.onBackPressed();
        assertTrue(write.isFinishing());
        assertEquals("已存入草稿箱", toast());
        NoteBean draft = drafts().query().equal(NoteBean_.uid, uid).build().findUnique();
        assertEquals("写了一半", draft.detail);
        // The draft keeps the date shown on the screen as its creation time.
        assertEquals(text(write, R.id.tv_time), draft.creatTime);

        // Resuming main makes it look at the drafts again, and the link appears.
        main.pause().resume();
        settle();
        assertEquals(View.VISIBLE, link.getVisibility());
    }

    @Test
    public void cameraAddsTheFifteenthImageThenTheSixteenthTileRefuses() throws Exception {
        WriteNoteAc write = start(WriteNoteAc.class);
        Intent pick = chooser(write, R.id.tv_xc);
        // Fourteen gallery images plus one photo make fifteen, and with the add tile that is 16
        // rows.
        shadowOf(write).receiveResult(pick, Activity.RESULT_OK, gallery(14));
        photo(write, "fifteenth");
        View rcy = write.findViewById(R.id.rcy);
        assertEquals(16, count(rcy));
        PopupWindow chooser = shadowOf(app).getLatestPopupWindow();
        // Row 15 is the add tile; it only shows the limit toast, and no new chooser popup opens.
        click(row(rcy, 15));
        assertEquals("最多只能选择15张图片", toast());
        assertSame(chooser, shadowOf(app).getLatestPopupWindow());
    }
}
