/*
 * Declares an asynchronous lookup that turns a date and time into one TimeSlot, a start timestamp
 * paired with the minute interval between slots.
 */
package belvario.carpool.ride.share.interactor.createtrip;

import rx.Single;

public interface TimeSlotProvider {

  Single<TimeSlot> getTimeSlots(long date, long time);

  class TimeSlot {
    private final long time;
    private final int minuteInterval;

    public TimeSlot(long time, int minuteInterval) {
      this.time = time;
      this.minuteInterval = minuteInterval;
    }

    public int getMinuteInterval() {
      return minuteInterval;
    }

    public long getTime() {
      return time;
    }
  }
}
