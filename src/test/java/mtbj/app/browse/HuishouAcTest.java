/*
 * Fills the recycle bin through the service, since binned adds notes and deletes each at once,
 * then drives HuishouAc and compares its rows with the bin read back through bin. The first test
 * checks paging of ten rows plus one on load-more. It also checks that restoring the newest entry
 * empties it from the bin and that an earlier-started MainActivity list shows it again after time
 * passes. The second test covers delete-forever, a refused restore and emptying.
 */
package mtbj.app.browse;

import static org.junit.Assert.*;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.Map;

import org.junit.Test;

import mtbj.app.R;
import mtbj.app.ui.ac.main.MainActivity;
import mtbj.app.ui.ac.usercenter.HuishouAc;

/** HuishouAc pages the recycle bin; restore, delete forever and empty reach the service. */
public class HuishouAcTest extends BrowseTest {

    /**
     * Returns the ids in creation order, so the last id is the newest note.
     */
    int[] binned(String token, int n) {
        int[] ids = new int[n];
        for (int i = 0; i < n; i++) {
            ids[i] = addNote(token, NoteDetailTest.DAY, "日记" + i, "");
            call("DELETE", "api/note", token, Map.of("id", "" + ids[i]));
        }
        return ids;
    }

    JsonObject bin(String token) {
        return call("GET", "api/recycle", token, Map.of()).getAsJsonObject("data");
    }

    @Test
    public void pagesTheBinAndRestoreBringsTheNoteBackToTheList() {
        String token = loggedIn(PHONE, PASS);
        int[] ids = binned(token, 11);
        MainActivity main = start(MainActivity.class);
        RecyclerView notes = main.findViewById(R.id.rcy);
        assertEquals(0, count(notes));

        HuishouAc a = start(HuishouAc.class);
        RecyclerView rcy = a.findViewById(R.id.rcy);
        // The first page holds 10 entries, so the 11th binned note is only reached by loading
        // more.
        assertEquals(10, count(rcy));
        ((SmartRefreshLayout) a.findViewById(R.id.refresh_layout)).autoLoadMore();
        // Advances time for the load-more request to finish; settle then applies its rows.
        elapse(1000);
        settle();
        assertEquals(11, count(rcy));

        click(row(rcy, 0).findViewById(R.id.iv_more));
        popupClick(R.id.tv_bt1);
        assertEquals("成功", toast());
        assertEquals(10, count(rcy));
        assertEquals(10, bin(token).get("total").getAsInt());
        // The MainActivity list started earlier reloads only after this time passes.
        elapse(1000);
        settle();
        assertEquals(1, count(notes));
        // The restored row 0 is the newest, note 10 with id ids[10].
        assertEquals("日记10", text(row(notes, 0), R.id.tv_con));
        assertEquals(ids[10], call("GET", "api/notes", token, Map.of()).getAsJsonObject("data")
                .getAsJsonObject("list").getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsInt());
    }

    @Test
    public void deletesForeverRefusesAGoneNoteAndEmptiesTheBin() {
        String token = loggedIn(PHONE, PASS);
        int[] ids = binned(token, 3);
        HuishouAc a = start(HuishouAc.class);
        RecyclerView rcy = a.findViewById(R.id.rcy);

        click(row(rcy, 0).findViewById(R.id.iv_more));
        popupClick(R.id.tv_bt2);
        // Row 0 was ids[2], the newest, which is gone from both the screen and the bin.
        assertEquals(2, count(rcy));
        assertEquals(2, bin(token).get("total").getAsInt());
        // The detail call for the removed note answers with code 0.
        assertEquals(0, call("GET", "api/note/detail", token, Map.of("id", "" + ids[2])).get("code").getAsInt());

        // Another client deleted the next one for good: the restore is refused with the service's message.
        call("DELETE", "api/recycle/note", token, Map.of("id", "" + ids[1]));
        click(row(rcy, 0).findViewById(R.id.iv_more));
        popupClick(R.id.tv_bt1);
        assertEquals("日记不存在", toast());
        // After the refused restore the row stays on screen.
        assertEquals(2, count(rcy));

        click(a.findViewById(R.id.tv_clean));
        assertEquals(0, count(rcy));
        assertEquals(0, bin(token).get("total").getAsInt());
    }
}
