/*
 * Each test creates notes on the service through addNote, with a day's noon time in milliseconds
 * as the note's date, then starts DateAc and reads its title, count text and list rows. tapDay
 * selects another calendar day by finding the cell tagged with that date. The second test opens
 * the row's more-popup, checks the editor intent, edits through the service, and sends the refresh
 * broadcast. It then deletes through the popup and checks the recycle bin and note total on the
 * service.
 */
package mtbj.app.browse;

import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Map;

import org.junit.Test;

import mtbj.app.R;
import mtbj.app.ui.ac.note.WriteEditNoteAc;
import mtbj.app.ui.ac.usercenter.DateAc;

/** DateAc lists one day's notes, reloads for a tapped day, and edits or deletes a note. */
public class DateAcTest extends BrowseTest {
    /**
     * Taken from the system clock once per test instance, so every note and assertion in a test
     * uses the same day.
     */
    final LocalDate today = LocalDate.now();

    static long millis(LocalDate day) {
        // Noon in the system zone keeps the instant well inside the calendar day the screen groups
        // by.
        return day.atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /** Taps the day on the calendar (the stand-in tags each day cell with its date). */
    void tapDay(DateAc a, LocalDate day) {
        View calendar = a.findViewById(R.id.calendar);
        // The calendar cells are tagged with threetenbp dates, so the java.time day is converted.
        // findViewWithTag matches by equals.
        click(calendar.findViewWithTag(org.threeten.bp.LocalDate.of(day.getYear(), day.getMonthValue(), day.getDayOfMonth())));
    }

    @Test
    public void showsTheDaysNotesAndReloadsForATappedDay() {
        String token = loggedIn(PHONE, PASS);
        // Always differs from today: the 1st, or the 2nd when today is the 1st.
        LocalDate other = today.withDayOfMonth(today.getDayOfMonth() == 1 ? 2 : 1);
        // Always differs from both other days: the 3rd, or the 4th when today is the 3rd. Since
        // other is always the 1st or 2nd, this day has no notes.
        LocalDate empty = today.withDayOfMonth(today.getDayOfMonth() == 3 ? 4 : 3);
        addNote(token, millis(today), "今天一", "");
        addNote(token, millis(today), "今天二", "");
        addNote(token, millis(other), "那天", "");

        DateAc a = start(DateAc.class);
        RecyclerView rcy = a.findViewById(R.id.rcy);
        assertEquals(today.format(DateTimeFormatter.ofPattern("yyyy年MM月dd日")), text(a, R.id.tv_title));
        assertEquals("共找到2篇日记", text(a, R.id.tv_size));
        // The note added later comes first in the list.
        assertEquals("今天二", text(row(rcy, 0), R.id.tv_con));
        assertEquals("今天一", text(row(rcy, 1), R.id.tv_con));

        tapDay(a, other);
        assertEquals(other.format(DateTimeFormatter.ofPattern("yyyy年MM月dd日")), text(a, R.id.tv_title));
        assertEquals("共找到1篇日记", text(a, R.id.tv_size));
        assertEquals(1, count(rcy));
        assertEquals("那天", text(row(rcy, 0), R.id.tv_con));

        tapDay(a, empty);
        assertEquals("当天没有写日记哦~", text(a, R.id.tv_size));
        assertEquals(0, count(rcy));
    }

    @Test
    public void editsAndDeletesANoteOfTheDay() {
        String token = loggedIn(PHONE, PASS);
        addNote(token, millis(today), "留下", "");
        // addNote returns the new note's id, which the edit intent and the recycle bin are checked
        // against.
        int second = addNote(token, millis(today), "要改", "");
        DateAc a = start(DateAc.class);
        RecyclerView rcy = a.findViewById(R.id.rcy);

        // Row 0 is the later note, so the popup acts on the one with id second.
        click(row(rcy, 0).findViewById(R.id.iv_more));
        popupClick(R.id.tv_bt1);
        Intent edit = started(WriteEditNoteAc.class);
        // The editor is started with type 1 and the tapped note's id.
        assertEquals(1, edit.getIntExtra("type", 0));
        assertEquals(second, edit.getIntExtra("id", 0));
        // The editor saves on the service and sends the refresh broadcast; the day reloads.
        call("PUT", "api/note", token, Map.of("id", "" + second, "title", "" + millis(today), "contents", "改好了", "url", ""));
        app.sendBroadcast(new Intent("com.app.notify.refesh.action"));
        // Runs the reload the broadcast triggers before the row is read again.
        settle();
        assertEquals("改好了", text(row(rcy, 0), R.id.tv_con));

        click(row(rcy, 0).findViewById(R.id.iv_more));
        popupClick(R.id.tv_bt2);
        // Deleting removes the row, and the next two checks show the note moved to the recycle bin
        // instead of vanishing.
        assertEquals("共找到1篇日记", text(a, R.id.tv_size));
        assertEquals("留下", text(row(rcy, 0), R.id.tv_con));
        assertEquals(second, call("GET", "api/recycle", token, Map.of()).getAsJsonObject("data")
                .getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsInt());
        assertEquals(1, call("GET", "api/notes", token, Map.of()).getAsJsonObject("data")
                .getAsJsonObject("list").get("total").getAsInt());
    }
}
