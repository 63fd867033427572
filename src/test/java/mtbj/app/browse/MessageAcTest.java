/*
 * Drives MessageAc against the test service. The account's own calls write the messages, then the
 * test checks the first page, loading more, and how a refresh or load-more ends when the session
 * is gone or the network is down. The pull helper starts either indicator, then lets one second
 * pass, settles, and lets another second pass, so the request and its result handling both run
 * before the state is read.
 */
package mtbj.app.browse;

import static org.junit.Assert.*;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.util.Map;

import org.junit.Test;

import mtbj.app.R;
import mtbj.app.ui.ac.usercenter.MessageAc;

/** MessageAc pages the messages the service wrote on the user's account events. */
public class MessageAcTest extends BrowseTest {

    @Test
    public void listsTheUsersMessagesByPageWithTheirDates() {
        // With the 10 lock messages written below, the account holds 12, so a first page of 10
        // leaves exactly 2 for the load-more step.
        String token = loggedIn(PHONE, PASS); // registration writes 2 messages
        for (int i = 0; i < 10; i++) {
            call("POST", "api/user/lock", token, Map.of("password", "1234", "confirm_password", "1234"));
        }
        // Reads the newest message straight from the service, so the row check compares against
        // the server's own content and time rather than fixed strings.
        JsonObject newest = call("GET", "api/messages", token, Map.of()).getAsJsonObject("data")
                .getAsJsonArray("data").get(0).getAsJsonObject();

        MessageAc a = start(MessageAc.class);
        RecyclerView rcy = a.findViewById(R.id.rcy);
        assertEquals(10, count(rcy));
        assertEquals("隐私密码已设置", text(row(rcy, 0), R.id.tv_title));
        assertEquals(newest.get("content").getAsString(), text(row(rcy, 0), R.id.tv_detail));
        // The row is expected to show only the first 16 characters of create_time.
        assertEquals(newest.get("create_time").getAsString().substring(0, 16), text(row(rcy, 0), R.id.tv_date));

        ((SmartRefreshLayout) a.findViewById(R.id.refresh_layout)).autoLoadMore();
        // The elapse lets the load-more request go out and the settle lets its answer reach the
        // adapter, so 10 + 2 rows follow.
        elapse(1000);
        settle();
        assertEquals(12, count(rcy));
        // Row 11 is the oldest message, the welcome one written at registration; scrolling first
        // makes the recycler lay it out so it can be read.
        rcy.scrollToPosition(11);
        settle();
        assertEquals("欢迎使用", text(row(rcy, 11), R.id.tv_title));
    }

    /** Pulls the list (or loads more) and returns the indicator's state once the answer is in. */
    private RefreshState pull(MessageAc a, boolean more) {
        SmartRefreshLayout layout = a.findViewById(R.id.refresh_layout);
        if (more) layout.autoLoadMore(); else layout.autoRefresh();
        elapse(1000);
        settle();
        elapse(1000);
        return layout.getState();
    }

    @Test
    public void aRefreshAfterThePasswordChangedElsewhereEndsAndOpensLogin() {
        String token = loggedIn(PHONE, PASS);
        MessageAc a = start(MessageAc.class);
        // The password change goes through the service directly, outside the activity, so the next
        // refresh runs with a token the service no longer accepts.
        call("PUT", "api/user/password", token, Map.of("password", PASS, "new_password", "pass456", "confirm_password", "pass456"));
        assertEquals(RefreshState.None, pull(a, false));
        assertSentToLogin();
    }

    @Test
    public void aLoadMoreWithoutNetworkEndsAndSaysSo() {
        loggedIn(PHONE, PASS);
        MessageAc a = start(MessageAc.class);
        server.stop();
        assertEquals(RefreshState.None, pull(a, true));
        assertEquals("网络请求失败", toast());
    }
}
