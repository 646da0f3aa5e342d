package belvario.carpool.ride.share.ui.serviceclosedwarning;

import java.util.Calendar;
import java.util.Date;

public class ServiceClosedChecker {
    // True for September or later in any year, or for any date from 2019 on.
    public boolean isWarningDateReached(long unixTime) {
        Date warningDate = new Date(unixTime);
        Calendar warningDateCalendar = Calendar.getInstance();
        warningDateCalendar.setTime(warningDate);
        // Calendar months are zero-based, so the comparison uses the constant. Both fields are
        // read in the device's default time zone.
        if (warningDateCalendar.get(Calendar.MONTH) >= Calendar.SEPTEMBER) return true;
        return warningDateCalendar.get(Calendar.YEAR) >= 2019;
    }
}
