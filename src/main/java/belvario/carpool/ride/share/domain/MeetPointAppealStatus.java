/*
 * Parcelable pairing of a numeric id with an AppealStatus, built by of() as the concrete
 * AppealRecord.
 */
package belvario.carpool.ride.share.domain;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class MeetPointAppealStatus implements Parcelable {

  public static MeetPointAppealStatus of(long id, AppealStatus status) {
    return new AppealRecord(id, status);
  }

  public abstract long id();

  public abstract AppealStatus status();

}
