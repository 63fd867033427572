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
import mtbj.app.objectbox.NoteBean;
import mtbj.app.objectbox.ObjectBox;
import mtbj.app.ui.ac.main.NoteDetailAc;
import mtbj.app.ui.ac.main.ViewPagerPicActivity;

/** Job 13: NoteDetailAc, a published note from the service (type 1) or a draft from ObjectBox (type 2). */
public class NoteDetailTest extends BrowseTest {
    static final long DAY = LocalDate.of(2024, 5, 6).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();

    NoteDetailAc open(int id) {
        return start(NoteDetailAc.class, new Intent(app, NoteDetailAc.class)
                .putExtra("id", id).putExtra("type", 1).putExtra("title", "列表标题"));
    }

    @Test
    public void publishedNoteShowsTextFirstImageAndOpensViewerOnAll() throws Exception {
        String token = loggedIn(PHONE, PASS);
        List<String> urls = List.of(upload(token, "a.png", 1), upload(token, "b.png", 2), upload(token, "c.png", 3));
        NoteDetailAc a = open(addNote(token, DAY, "今天去爬山", String.join(",", urls)));

        assertEquals("2024年05月06日", text(a.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("今天去爬山", text(a.getWindow().getDecorView(), R.id.tv_detail));
        assertEquals("+2", text(a.getWindow().getDecorView(), R.id.tv_pic_num));
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_pic_num).getVisibility());
        ImageView img = a.findViewById(R.id.riv_img);
        await(() -> img.getDrawable() != null);

        click(img);
        Intent viewer = nextStarted();
        assertEquals(ViewPagerPicActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(urls, viewer.getStringArrayListExtra("imgs"));
    }

    @Test
    public void badgeAndPictureAreaFollowTheImages() throws Exception {
        String token = loggedIn(PHONE, PASS);
        NoteDetailAc one = open(addNote(token, DAY, "", upload(token, "a.png", 1)));
        assertEquals(View.VISIBLE, one.findViewById(R.id.rl_pic).getVisibility());
        assertEquals(View.GONE, one.findViewById(R.id.tv_pic_num).getVisibility());
        assertEquals(View.GONE, one.findViewById(R.id.tv_detail).getVisibility());

        NoteDetailAc none = open(addNote(token, DAY, "只有文字", ""));
        assertEquals(View.GONE, none.findViewById(R.id.rl_pic).getVisibility());
        assertEquals("只有文字", text(none.getWindow().getDecorView(), R.id.tv_detail));
    }

    @Test
    public void draftShowsTitleFromCallerAndTextFromObjectBox() {
        loggedIn(PHONE, PASS);
        long ids = ObjectBox.get().boxFor(NoteBean.class).put(new NoteBean("2024-05-06", "1", "草稿正文", DAY));
        NoteDetailAc a = start(NoteDetailAc.class, new Intent(app, NoteDetailAc.class)
                .putExtra("type", 2).putExtra("ids", ids).putExtra("title", "2024年05月06日"));
        assertEquals("2024年05月06日", text(a.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("草稿正文", text(a.getWindow().getDecorView(), R.id.tv_detail));
        assertEquals(View.GONE, a.findViewById(R.id.rl_pic).getVisibility());
    }
}
