package belvario.carpool.ride.share.domain;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class AppealRecord2 implements Parcelable {

  /**
   * Value equality covers both the id and the status.
   */
  public static AppealRecord2 of(long id, AppealStatus status) {
    return new AppealRecord(id, status);
  }

  public abstract long id();

  public abstract AppealStatus status();

}
