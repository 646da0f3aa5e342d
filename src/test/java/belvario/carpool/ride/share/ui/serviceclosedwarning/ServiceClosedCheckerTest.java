/*
 * Checks ServiceClosedChecker's warning threshold on three dates: the last day of August 2018 is
 * before it, while the first of September 2018 and a date in 2019 are past it.
 */
package belvario.carpool.ride.share.ui.serviceclosedwarning;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Test;

public class ServiceClosedCheckerTest {

    /**
     * GregorianCalendar months are zero-based, so callers pass Calendar constants; the time is
     * midnight in the default time zone.
     */
    private static long at(int year, int month, int day) {
        return new GregorianCalendar(year, month, day).getTimeInMillis();
    }

    @Test
    public void warnsFromSeptemberOrFrom2019On() {
        ServiceClosedChecker checker = new ServiceClosedChecker();
        assertFalse(checker.isWarningDateReached(at(2018, Calendar.AUGUST, 31)));
        assertTrue(checker.isWarningDateReached(at(2018, Calendar.SEPTEMBER, 1)));
        assertTrue(checker.isWarningDateReached(at(2019, Calendar.JANUARY, 10)));
    }
}
