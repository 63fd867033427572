/*
 * Drives MainActivity under Robolectric against the in-process notes service. Each test seeds
 * notes or account state with direct service calls before starting the screen, then checks the
 * result on the screen. The screen parts checked are the paged list, the pull-to-refresh layout,
 * the side menu popup, the per-note menu, the refresh broadcast and back handling. Any pull of the
 * list goes through pull(), which moves the looper clock on and waits for HTTP on both sides of
 * the answer.
 */
package mtbj.app.notes;

import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonArray;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.util.Map;

import org.junit.Test;

import mtbj.app.R;
import mtbj.app.ui.SetAc;
import mtbj.app.ui.ac.main.MainActivity;
import mtbj.app.ui.ac.usercenter.DateAc;
import mtbj.app.ui.ac.usercenter.HuishouAc;
import mtbj.app.ui.ac.usercenter.MessageAc;

/** MainActivity (a note's edit entry is EditAndDraftsTest's start; code 2 is LostSessionTest's). */
public class MainActivityTest extends NotesTest {

    /** Runs a pull (refresh or load more) of the list to its end. */
    private void pull(Runnable start) {
        // The first elapse lets what the layout schedules for the pull come due. settle then waits
        // for the requests and runs their callbacks, and the second elapse runs what those
        // callbacks schedule, so the layout's state has time to return to None.
        start.run();
        elapse(2000);
        settle();
        elapse(2000);
    }

    @Test
    public void pagesLoadMoreAndRefresh() {
        // The notes are added oldest first, so "note 12" is the newest and heads the list.
        for (int i = 1; i <= 12; i++) addNote("note " + i);
        MainActivity main = start(MainActivity.class);
        View rcy = main.findViewById(R.id.rcy);
        // A page holds ten rows: twelve notes give 10 on the first page, and loading more adds the
        // remaining 2.
        assertEquals(10, count(rcy));
        assertEquals("note 12", text(row(rcy, 0), R.id.tv_con));
        SmartRefreshLayout srl = main.findViewById(R.id.refresh_layout);
        pull(srl::autoLoadMore);
        assertEquals(12, count(rcy));
        assertEquals("note 1", text(row(rcy, 11), R.id.tv_con));
        // Once the last page is in, the footer switches to its no-more-data title.
        assertEquals(main.getString(R.string.srl_footer_nothing),
                text(srl.getRefreshFooter().getView(), R.id.srl_classics_title));
        // A refresh goes back to the first page rather than appending, so the count drops to 10
        // and a later load more reaches 12 again.
        pull(srl::autoRefresh);
        assertEquals(10, count(rcy));
        assertEquals("note 12", text(row(rcy, 0), R.id.tv_con));
        pull(srl::autoLoadMore);
        assertEquals(12, count(rcy));
    }

    @Test
    public void pullEndsWhenTheSessionIsGoneOrTheNetworkFails() {
        MainActivity main = start(MainActivity.class);
        SmartRefreshLayout srl = main.findViewById(R.id.refresh_layout);
        // Changing the password on the service ends the token the app holds, so the next refresh
        // meets a lost session.
        call("PUT", "api/user/password", token, Map.of("password", PASS, "new_password", "new456", "confirm_password", "new456"));
        pull(srl::autoRefresh);
        assertSentToLogin();
        // None shows the pull was ended, not left spinning, after the session error.
        assertEquals(RefreshState.None, srl.getState());
        // With the server gone, the load more fails at the network level.
        server.stop();
        pull(srl::autoLoadMore);
        assertEquals(RefreshState.None, srl.getState());
    }

    @Test
    public void menuShowsUserAndOpensScreens() {
        // The nickname is set and one note is deleted on the service, which gives the menu "小明"
        // and a bin count of 1.
        call("PUT", "api/user", token, Map.of("nickname", "小明"));
        call("DELETE", "api/note", token, Map.of("id", addNote("old") + ""));
        MainActivity main = start(MainActivity.class);
        tap(main, R.id.iv_menu);
        View pop = popup();
        assertEquals("小明", text(pop, R.id.tv_nickname));
        assertEquals("客服微信：notes_support", text(pop, R.id.tv_weixin));
        assertEquals("回收站(1)", text(pop, R.id.tv_huishou));
        // rows and screens are parallel arrays: tapping rows[i] must start screens[i].
        int[] rows = {R.id.ll_message, R.id.ll_date, R.id.ll_huishou, R.id.ll_set};
        Class<?>[] screens = {MessageAc.class, DateAc.class, HuishouAc.class, SetAc.class};
        for (int i = 0; i < rows.length; i++) {
            click(pop.findViewById(rows[i]));
            started(screens[i]);
        }
    }

    @Test
    public void noteMenuDeletesIntoTheBin() {
        addNote("kept");
        // "gone" is added last, so it is the newest and sits in row 0.
        int gone = addNote("gone");
        MainActivity main = start(MainActivity.class);
        View rcy = main.findViewById(R.id.rcy);
        click(row(rcy, 0).findViewById(R.id.iv_more));
        // tv_bt2 is the delete choice of the note's menu popup.
        popupClick(R.id.tv_bt2);
        assertEquals(1, count(rcy));
        assertEquals("kept", text(row(rcy, 0), R.id.tv_con));
        // The bin, read back from the service, holds exactly the deleted note's id.
        JsonArray bin = data("GET", "api/recycle", Map.of()).getAsJsonArray("data");
        assertEquals(1, bin.size());
        assertEquals(gone, bin.get(0).getAsJsonObject().get("id").getAsInt());
    }

    @Test
    public void refreshBroadcastReloadsAndBackTwiceExits() {
        MainActivity main = start(MainActivity.class);
        assertEquals(0, count(main.findViewById(R.id.rcy)));
        addNote("from elsewhere");
        // The broadcast goes through pull, so the reload's HTTP call and its callbacks run before
        // counting.
        pull(() -> main.sendBroadcast(new Intent(MainActivity.REFRESH_ACTION)));
        assertEquals(1, count(main.findViewById(R.id.rcy)));

        // The first back only shows the hint toast and keeps the screen; the second one finishes
        // it.
        main.onBackPressed();
        assertEquals("再次返回退出应用", toast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
