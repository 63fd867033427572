/*
 * Tests editing a published note and the local draft box. Published notes are created on the test
 * service, edited through WriteEditNoteAc and read back through the API. Drafts are NoteBean
 * objects put into the drafts box and listed by the logged-in uid. menu opens a row's more popup
 * and taps one of its buttons; in these tests tv_bt1 opens the editor and tv_bt2 deletes.
 */
package mtbj.app.notes;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Calendar;
import java.util.Map;

import org.junit.Test;

import mtbj.app.R;
import mtbj.app.objectbox.NoteBean;
import mtbj.app.objectbox.NoteBean_;
import mtbj.app.ui.ac.main.DarftAc;
import mtbj.app.ui.ac.main.MainActivity;
import mtbj.app.ui.ac.main.NoteDetailAc;
import mtbj.app.ui.ac.note.WriteEditNoteAc;

/** Editing a published note and the drafts. */
public class EditAndDraftsTest extends NotesTest {
    /**
     * Local midnight of 1 March 2024, built through day.
     */
    private static final long DAY = day(2024, 3, 1);

    private static long day(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        // clear zeroes every field, so the value is midnight and not the current time of day.
        // Calendar months start at zero, hence month - 1.
        c.clear();
        c.set(year, month - 1, day);
        return c.getTimeInMillis();
    }

    /** Taps the row's more button and a button of the BtSelectPop1 it opens. */
    private void menu(View list, int row, int button) {
        click(row(list, row).findViewById(R.id.iv_more));
        popupClick(button);
    }

    private long ownDrafts() {
        // Counts only the drafts whose uid is the logged-in user's.
        return drafts().query().equal(NoteBean_.uid, prefs().getString("uid", "")).build().count();
    }

    @Test
    public void editsPublishedNoteAndOpensDetail() {
        String a = server.baseUrl() + "oss/notes/images/a.jpg", b = server.baseUrl() + "oss/notes/images/b.jpg";
        int id = addNote(token, DAY, "昨天的事", a + "," + b);
        MainActivity main = start(MainActivity.class);
        menu(main.findViewById(R.id.rcy), 0, R.id.tv_bt1);
        WriteEditNoteAc edit = follow(WriteEditNoteAc.class);
        assertEquals("昨天的事", text(edit, R.id.et_content));
        assertEquals("2024-03-01", text(edit, R.id.tv_time));
        // The picture list has one more row than the note's two images.
        assertEquals(3, count(edit.findViewById(R.id.rcy)));

        type(edit, R.id.et_content, "改过的事");
        tap(edit, R.id.tv_save);
        await(edit::isFinishing);
        JsonObject note = data("GET", "api/note/detail", Map.of("id", id + ""));
        assertEquals("改过的事", note.get("content").getAsString());
        // Saving keeps the note's date: titleTime still equals DAY.
        assertEquals(DAY + "", note.get("titleTime").getAsString());
        // The image URLs are saved unchanged and in order as a JSON array.
        assertEquals("[\"" + a + "\",\"" + b + "\"]", note.getAsJsonObject("images").get("url").toString());
        // After saving, the detail screen opens for the same note id.
        assertEquals(id, started(NoteDetailAc.class).getIntExtra("id", 0));
    }

    @Test
    public void refusedSaveOrFailedUploadCanBeSavedAgain() throws Exception {
        String a = server.baseUrl() + "oss/notes/images/a.jpg";
        String id = addNote(token, DAY, "昨天的事", a) + "";
        WriteEditNoteAc edit = start(WriteEditNoteAc.class,
                new Intent(app, WriteEditNoteAc.class).putExtra("type", 1).putExtra("id", Integer.parseInt(id)));
        View rcy = edit.findViewById(R.id.rcy);
        call("DELETE", "api/note", token, Map.of("id", id)); // moved to the bin from another device
        tap(edit, R.id.tv_save);
        assertEquals("日记不存在", toast());
        // The refused save leaves the picture list as it was: one image plus the extra row.
        assertEquals(2, count(rcy));

        // A photo whose file is gone before saving makes the upload fail. The save stops with a
        // toast and no popup stays open.
        photo(edit, "lost").delete();
        tap(edit, R.id.tv_save);
        assertEquals("图片上传失败", toast());
        assertFalse(shadowOf(app).getLatestPopupWindow().isShowing());

        // Row 0 holds the lost photo, since the saved list afterwards still begins with a.
        click(row(rcy, 0).findViewById(R.id.iv_delete));
        photo(edit, "kept");
        tap(edit, R.id.tv_save);
        // The upload now succeeds, but the note is still in the bin, so the save is refused again;
        // after the restore the next save goes through.
        assertEquals("日记不存在", toast());
        call("PUT", "api/recycle/restore", token, Map.of("id", id));
        tap(edit, R.id.tv_save);
        await(edit::isFinishing);
        JsonArray urls = data("GET", "api/note/detail", Map.of("id", id)).getAsJsonObject("images").getAsJsonArray("url");
        assertEquals(2, urls.size());
        assertEquals(a, urls.get(0).getAsString());
        // The second URL serves the kept photo's bytes, which shows the new picture was uploaded.
        assertEquals("kept", new String(get(urls.get(1).getAsString())));
    }

    @Test
    public void listsOwnDraftsOpensDeletesAndClears() {
        String uid = prefs().getString("uid", "");
        NoteBean first = new NoteBean("2024-03-01", uid, "草稿一", DAY);
        drafts().put(first);
        drafts().put(new NoteBean("2024-03-02", uid, "草稿二", day(2024, 3, 2)));
        // Another uid's draft must be neither listed nor cleared.
        drafts().put(new NoteBean("", "someone else", "别人的", 0));
        MainActivity main = start(MainActivity.class);
        tap(main, R.id.tv_darft);
        DarftAc darft = follow(DarftAc.class);
        View rcy = darft.findViewById(R.id.rcy);
        assertEquals(2, count(rcy));

        click(row(rcy, 0));
        NoteDetailAc detail = follow(NoteDetailAc.class); // type 2: a draft from ObjectBox
        assertEquals("2024年03月01日", text(detail, R.id.tv_title));
        assertEquals("草稿一", text(detail, R.id.tv_detail));
        // The draft has no pictures, so the picture area is hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.rl_pic).getVisibility());

        menu(rcy, 0, R.id.tv_bt2);
        assertEquals("删除成功", toast());
        assertEquals(1, count(rcy));
        // Deleting removes the object from the box, not only the row.
        assertNull(drafts().get(first.id));
        assertEquals(1, ownDrafts());

        tap(darft, R.id.tv_clean);
        assertEquals("清空成功", toast());
        assertEquals(0, count(rcy));
        assertEquals(0, ownDrafts());
        // Clearing removes only this user's drafts; the other user's draft is still in the box.
        assertEquals(1, drafts().count());
    }

    @Test
    public void draftWithoutTextShowsNoTextOfARecycledRow() {
        String uid = prefs().getString("uid", "");
        // Twenty-one drafts are enough for rows to be recycled, so row 20, the one without text,
        // can reuse a view that showed text.
        for (int i = 0; i < 20; i++) drafts().put(new NoteBean("2024-03-01", uid, "草稿" + i, DAY));
        drafts().put(new NoteBean("2024-03-01", uid, "", DAY));
        View rcy = start(DarftAc.class).findViewById(R.id.rcy);
        for (int i = 0; i < 20; i++) row(rcy, i); // scrolls down row by row, as a user would
        assertEquals("", text(row(rcy, 20), R.id.tv_con));
    }

    @Test
    public void editedDraftIsSavedOnBackOrPublished() {
        NoteBean draft = new NoteBean("2024-03-01", prefs().getString("uid", ""), "草稿", DAY);
        drafts().put(draft);
        DarftAc darft = start(DarftAc.class);
        menu(darft.findViewById(R.id.rcy), 0, R.id.tv_bt1);
        // The editor intent is captured and reused to open the editor twice.
        Intent open = started(WriteEditNoteAc.class);

        WriteEditNoteAc edit = start(WriteEditNoteAc.class, open);
        assertEquals("草稿", text(edit, R.id.et_content));
        assertEquals("2024-03-01", text(edit, R.id.tv_time));
        type(edit, R.id.et_content, "改了草稿");
        // Back stores the edited text into the same draft, found again by its id.
        edit.onBackPressed();
        assertTrue(edit.isFinishing());
        assertEquals("已存入草稿箱", toast());
        assertEquals("改了草稿", drafts().get(draft.id).detail);

        edit = start(WriteEditNoteAc.class, open);
        assertEquals("改了草稿", text(edit, R.id.et_content));
        tap(edit, R.id.tv_save);
        await(edit::isFinishing);
        // Publishing removes the draft and creates a note on the service. The newest note holds
        // the draft's text and a title formatted from its date.
        assertNull(drafts().get(draft.id));
        JsonObject note = data("GET", "api/notes", Map.of()).getAsJsonObject("list").getAsJsonArray("data")
                .get(0).getAsJsonObject();
        assertEquals("改了草稿", note.get("content").getAsString());
        assertEquals("2024年03月01日", note.get("title").getAsString());
        assertEquals(note.get("id").getAsInt(), started(NoteDetailAc.class).getIntExtra("id", 0));
    }
}
