/*
 * Computes the earliest start that can be offered for a picked date and an optional time, then
 * rounds it up to a ten-minute boundary. getTimeSlots builds a lazy Single in three steps: a
 * callable picks the raw start, a map rounds it, and zip pairs it with a fixed interval of 10 into
 * a TimeSlot.
 */
package belvario.carpool.ride.share.interactor.createtrip;

import belvario.carpool.ride.share.util.DateHelper;
import belvario.carpool.ride.share.util.DateTimeCombiner;

import java.util.Calendar;
import java.util.concurrent.Callable;

import rx.Single;
import rx.functions.Func1;
import rx.functions.Func2;

public class TimeSlotProviderImpl implements TimeSlotProvider {

  private final DateHelper timeRules;
  private final DateTimeCombiner calendarHelper;

  public TimeSlotProviderImpl(DateHelper timeRules, DateTimeCombiner calendarHelper) {
    this.timeRules = timeRules;
    this.calendarHelper = calendarHelper;
  }

  @Override
  public Single<TimeSlot> getTimeSlots(final long date, final long time) {
    return Single.zip(
        Single.fromCallable(new Callable<Long>() {
          @Override
          public Long call() throws Exception {
            final long startTime;
            // Long.MIN_VALUE marks that no time was chosen; for today the start is the current
            // time with seconds cleared, so 14:37:25 becomes 14:37:00 before rounding.
            if (time == Long.MIN_VALUE) {
              final Calendar res = Calendar.getInstance();
              // Another day than today starts at noon.
              if (!timeRules.isToday(date)) {
                res.setTimeInMillis(date);
                res.set(Calendar.HOUR_OF_DAY, 12);
                res.set(Calendar.MINUTE, 0);
              }
              res.set(Calendar.SECOND, 0);
              res.set(Calendar.MILLISECOND, 0);
              startTime = res.getTimeInMillis();
            } else {
              final long completeTime = calendarHelper.combine(date, time);
              if (timeRules.isInFuture(completeTime)) {
                return completeTime;
              }
              // A combined time that is already past falls back to the current time with its
              // seconds kept, so 14:37:25 rounds to 14:40:25.
              startTime = Calendar.getInstance().getTimeInMillis();
            }
            return startTime;
          }
        }).map(new Func1<Long, Long>() {
          @Override
          public Long call(Long dateTime) {
            return roundUpToTenMinutes(dateTime);
          }

          public Long roundUpToTenMinutes(Long startTime) {
            final Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(startTime);
            // Only the minute remainder is checked, so 14:40 is kept while 14:41 moves to 14:50;
            // Calendar.add carries over, taking 23:55 to 00:00 of the next day.
            final int minutes = calendar.get(Calendar.MINUTE) % 10;
            if (minutes > 0) {
              calendar.add(Calendar.MINUTE, 10 - minutes);
            }
            return calendar.getTimeInMillis();
          }
        }),
        Single.just(10),
        new Func2<Long, Integer, TimeSlot>() {
          @Override
          public TimeSlot call(Long timeStamp, Integer minutes) {
            return new TimeSlot(timeStamp, minutes);
          }
        });
  }

}
