/*
 * Checks that the date parsers and formatters in Tools agree on one local day and one timestamp,
 * both built in the system time zone.
 */
package mtbj.app.util;

import static org.junit.Assert.*;

import android.text.format.DateUtils;

import org.junit.Test;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;

import mtbj.app.testing.AppTest;

public class DatesTest extends AppTest {

    @Test
    public void dateFormatsRoundTrip() {
        long day = LocalDate.of(2024, 3, 5).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        assertEquals(day, Tools.dayToLong("2024-03-05"));
        assertEquals("2024年03月05日", Tools.getTitleDate(day));
        // An hour past midnight still formats as the same date, so these formats drop the time
        // part.
        assertEquals("2024-03-05", Tools.getTime(new Date(day + DateUtils.HOUR_IN_MILLIS)));
        assertEquals("2024-03-05", Tools.getTimeWithLong(day + DateUtils.HOUR_IN_MILLIS));

        long created = Tools.dateToLong("2024-03-05 08:09:10");
        // 08:09:10 is 29,350 seconds past midnight, so created is day plus 29,350,000 ms; the
        // minute formats drop the seconds.
        assertEquals(day + (8 * 3600 + 9 * 60 + 10) * 1000L, created);
        assertEquals("2024年03月05日", Tools.getTitleDate(created));
        assertEquals("2024-03-05 08:09", Tools.getMinuteTime(created));
        assertEquals("2024-03-05 08:09", Tools.getTimeWithStr("2024-03-05 08:09:10"));
    }
}
