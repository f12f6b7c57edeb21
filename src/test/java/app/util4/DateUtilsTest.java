package app.util4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class DateUtilsTest {

    @Test
    public void monthsAndDigitsKeepTheFormatsTheListsSend() {
        assertEquals("2023-12", DateUtils.previousMonth("2024-01"));
        assertEquals("2025-01", DateUtils.nextMonth("2024-12"));
        assertEquals("07", DateUtils.toTwoDigits(7));
        assertEquals("202403", DateUtils.appendPadded("2024", "3"));
        assertEquals(29, DateUtils.daysInMonth(2024, 2));
        assertEquals("2024-05-06 07:08:09", DateUtils.fromIsoDateTime("2024-05-06T07:08:09.000+08:00"));
        assertEquals("2024-05-06T07:08:00", DateUtils.toIsoDateTime("2024-05-06 07:08"));
        assertEquals("2024-05-06 07:08", DateUtils.toMinuteString("2024-05-06 07:08:09"));
        assertTrue(DateUtils.compareDates("2024-01-02", "2024-01-10") < 0);
        assertTrue(DateUtils.today().matches("\\d{4}-\\d{2}-\\d{2}"));
    }
}
