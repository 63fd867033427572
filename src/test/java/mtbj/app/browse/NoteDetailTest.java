/*
 * Opens NoteDetailAc on notes published through the test service and checks what it shows: the
 * date heading, the text, the first picture with a badge counting the rest, and handing every
 * picture URL to the viewer. open always sends type 1 with a list title, so the heading that is
 * checked comes from the note's date and not from that extra.
 */
package mtbj.app.browse;

import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.List;

import org.junit.Test;

import mtbj.app.R;
import mtbj.app.ui.ac.main.NoteDetailAc;
import mtbj.app.ui.ac.main.ViewPagerPicActivity;

/** NoteDetailAc with a published note from the service (type 1; a draft, type 2, is opened in EditAndDraftsTest). */
public class NoteDetailTest extends BrowseTest {
    /**
     * Local midnight of the note day, so the date heading reads the same day whatever time zone
     * the tests run in.
     */
    static final long DAY = LocalDate.of(2024, 5, 6).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();

    NoteDetailAc open(int id) {
        return start(NoteDetailAc.class, new Intent(app, NoteDetailAc.class)
                .putExtra("id", id).putExtra("type", 1).putExtra("title", "列表标题"));
    }

    @Test
    public void publishedNoteShowsTextFirstImageAndOpensViewerOnAll() throws Exception {
        String token = loggedIn(PHONE, PASS);
        // Three uploads give one shown picture and two more, hence the "+2" badge.
        List<String> urls = List.of(upload(token, "a.png", 1), upload(token, "b.png", 2), upload(token, "c.png", 3));
        NoteDetailAc a = open(addNote(token, DAY, "今天去爬山", String.join(",", urls)));

        assertEquals("2024年05月06日", text(a, R.id.tv_title));
        assertEquals("今天去爬山", text(a, R.id.tv_detail));
        assertEquals("+2", text(a, R.id.tv_pic_num));
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_pic_num).getVisibility());
        ImageView img = a.findViewById(R.id.riv_img);
        // The image loads asynchronously, so the test waits for a drawable before clicking.
        await(() -> img.getDrawable() != null);

        click(img);
        // The viewer receives every URL in upload order, not only the one shown.
        assertEquals(urls, started(ViewPagerPicActivity.class).getStringArrayListExtra("imgs"));
    }

    @Test
    public void badgeAndPictureAreaFollowTheImages() throws Exception {
        String token = loggedIn(PHONE, PASS);
        // One picture and empty text: the picture area shows, but the badge and the text view are
        // hidden.
        NoteDetailAc one = open(addNote(token, DAY, "", upload(token, "a.png", 1)));
        assertEquals(View.VISIBLE, one.findViewById(R.id.rl_pic).getVisibility());
        assertEquals(View.GONE, one.findViewById(R.id.tv_pic_num).getVisibility());
        assertEquals(View.GONE, one.findViewById(R.id.tv_detail).getVisibility());

        NoteDetailAc none = open(addNote(token, DAY, "只有文字", ""));
        assertEquals(View.GONE, none.findViewById(R.id.rl_pic).getVisibility());
        assertEquals("只有文字", text(none, R.id.tv_detail));
    }
}
